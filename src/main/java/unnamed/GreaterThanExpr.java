/*
 * Evaluates a greater-than node: both operands are evaluated, left first, and compareMask builds
 * the element-wise result; dump prints the two operands under "GtExpr".
 */
package unnamed;

import java.io.PrintStream;

public class GreaterThanExpr extends Expr {

    public GreaterThanExpr(int token) {
        super(token);
    }

    public Expr getLeft() {
        return (Expr)getChild(0);
    }

    public Expr getRight() {
        return (Expr)getChild(1);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "GtExpr");
        String childIndent = indent + "  ";
        getLeft().dump(childIndent, stream);
        getRight().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        Matrix left = getLeft().evaluate(environment);
        Matrix right = getRight().evaluate(environment);
        Matrix result = null;
        // A scalar on either side or equal sizes is accepted; compareMask gets false, true, false
        // here, where LessThanExpr passes true, false, false.
        if(left.isScalar() || right.isScalar() || Matrix.sameSize(left, right))
            result = left.compareMask(right, false, true, false);
        else
            fail("Matrix dimensions must agree");
        return result;
    }
}
