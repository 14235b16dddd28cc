/*
 * Evaluates a subtraction node by calling the function that FnattLab.loadFunction returns for
 * "minus", so the result follows that function; dump prints both operands under "SubExpr".
 */
package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

public class SubtractExpr extends Expr {

    public SubtractExpr(int token) {
        super(token);
    }

    public Expr getLeft() {
        return (Expr)getChild(0);
    }

    public Expr getRight() {
        return (Expr)getChild(1);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "SubExpr");
        String childIndent = indent + "  ";
        getLeft().dump(childIndent, stream);
        getRight().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        // The function is looked up on each evaluation. The operands, left then right, go in as a
        // two-element array with 1 as the count argument, and a null return is passed on as null.
        FunctionNode minus = FnattLab.loadFunction("minus");
        Matrix[] parameter = new Matrix[2];
        parameter[0] = getLeft().evaluate(environment);
        parameter[1] = getRight().evaluate(environment);
        Matrix result[] = minus.call(environment, parameter, 1);
        if(result == null)
            return null;
        else
            return result[0];
    }
}
