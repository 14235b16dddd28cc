/*
 * Multiplies two matrices: a scalar on either side scales every element of the other, and
 * otherwise a complex matrix product is built straight from the real and imag arrays.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class MtimesFunction extends BuiltinFunction {

    public MtimesFunction() {
        functionName = "mtimes";
        maxInputs = 2;
        minInputs = 2;
        maxOutputs = 1;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout)
        throws Exception {
        Matrix left = inputs[0];
        Matrix right = inputs[1];
        Matrix result;

        if (left.isScalar())
            result = right.multiply(left.getComplex(0, 0));
        else if (right.isScalar())
            result = left.multiply(right.getComplex(0, 0));
        else {
            // matrix product
            if (left.cols != right.rows)
                throw new Exception("Inner matrix dimensions must agree.");
            // Each entry sums left.cols products through addToElement, so a 2x3 times a 3x4 gives
            // a 2x4 with three products per entry.
            result = new Matrix(left.rows, right.cols);
            // Each product follows (a+bi)(c+di) = (ac-bd) + (ad+bc)i on the entries of the two
            // operands.
            for (int r = 0; r < left.rows; r++)
                for (int c = 0; c < right.cols; c++)
                    for (int k = 0; k < left.cols; k++)
                        result.addToElement(r, c,
                            left.real[r][k] * right.real[k][c] - left.imag[r][k] * right.imag[k][c],
                            left.real[r][k] * right.imag[k][c] + left.imag[r][k] * right.real[k][c]);
        }
        return new Matrix[] { result };
    }
}
