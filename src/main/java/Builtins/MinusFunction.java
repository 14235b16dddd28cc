/*
 * Implements the minus builtin: subtracts two matrices element by element in complex arithmetic,
 * pairing a scalar operand with every element of the other and rejecting non-scalar operands of
 * unequal size.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class MinusFunction extends BuiltinFunction {

    public MinusFunction() {
        functionName = "minus";
        maxInputs = 2;
        minInputs = 2;
        maxOutputs = 1;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout)
        throws Exception {
        Matrix left = inputs[0];
        Matrix right = inputs[1];

        // A scalar on either side is paired with every element of the other operand.
        if (!left.isScalar() && !right.isScalar() && !Matrix.sameSize(left, right))
            throw new Exception("Matrix dimensions must agree");
        // The result takes the size of the non-scalar operand, and when both are scalars it takes
        // right's 1x1 size. Example: 5 minus [1 2] takes its shape from [1 2] and gives [4 3].
        Matrix shape = left.isScalar() ? right : left;
        Matrix result = new Matrix(shape.rows, shape.cols);
        for (int r = 0; r < shape.rows; r++)
            for (int c = 0; c < shape.cols; c++)
                result.setComplex(r, c, Complex.subtract(
                    left.isScalar() ? left.getComplex(0, 0) : left.getComplex(r, c),
                    right.isScalar() ? right.getComplex(0, 0) : right.getComplex(r, c)));
        return new Matrix[] { result };
    }
}
