/*
 * Evaluates a less-than node: left then right operand are evaluated and compareMask builds the
 * element-wise result; dump prints both under "LtExpr".
 */
package unnamed;

import java.io.PrintStream;

public class LessThanExpr extends Expr {

    public LessThanExpr(int token) {
        super(token);
    }

    public Expr getLeft() {
        return (Expr)getChild(0);
    }

    public Expr getRight() {
        return (Expr)getChild(1);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "LtExpr");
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
        // Operands must include a scalar or have equal sizes; any other pair goes to fail with a
        // dimension message.
        if(left.isScalar() || right.isScalar() || Matrix.sameSize(left, right))
            result = left.compareMask(right, true, false, false);
        else
            fail("Matrix dimensions must agree");
        return result;
    }
}
