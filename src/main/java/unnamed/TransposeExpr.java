/*
 * Evaluates a postfix transpose: the operand's value is copied into a new matrix with rows and
 * columns swapped; dump prints the operand under "Transpose".
 */
package unnamed;

import java.io.PrintStream;

public class TransposeExpr extends PrimaryExpr {

    public TransposeExpr(int token) {
        super(token);
    }

    public Expr getOperand() {
        return (Expr)getChild(0);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Transpose");
        String childIndent = indent + "  ";
        getOperand().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        Matrix operand = getOperand().evaluate(environment);
        Matrix result = new Matrix(operand.cols, operand.rows);
        for(int rows = 0; rows < operand.rows; rows++)
            for(int cols = 0; cols < operand.cols; cols++) {
                result.real[cols][rows] = operand.real[rows][cols];
                // Imaginary parts are negated, making this the conjugate transpose: 1+2i at (0, 2)
                // of a 2-by-3 input becomes 1-2i at (2, 0).
                result.imag[cols][rows] = -operand.imag[rows][cols];
            }

        return result;
    }
}
