/*
 * Evaluates logical negation: the operand becomes a matrix of the same size holding 1 where an
 * element is zero and 0 elsewhere; dump prints the operand under "Not".
 */
package unnamed;

import java.io.PrintStream;

public class NotExpr extends Expr {

    public NotExpr(int token) {
        super(token);
    }

    public Expr getOperand() {
        return (Expr)getChild(0);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Not");
        String childIndent = indent + "  ";
        getOperand().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        Matrix operand = getOperand().evaluate(environment);
        double[][] real = operand.getRealData();
        Matrix result = new Matrix(operand.rows, operand.cols);
        for (int cols = 0; cols < operand.cols; cols++)
            for (int rows = 0; rows < operand.rows; rows++)
                if (real[rows][cols] == 0.0)
                    result.setComplex(rows, cols, new Complex(1.0));
                else
                    result.setComplex(rows, cols, new Complex(0.0));

        return result;
    }
}
