/*
 * Implements the mrdivide builtin: a scalar right operand divides every element of left, and
 * otherwise both operands must have the same column count and be real-valued before the product is
 * formed.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class MrdivideFunction extends BuiltinFunction {

    public MrdivideFunction() {
        functionName = "mrdivide";
        maxInputs = 2;
        minInputs = 2;
        maxOutputs = 1;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout)
        throws Exception {
        Matrix left = inputs[0];
        Matrix right = inputs[1];

        if (right.isScalar())
            return new Matrix[] { left.divide(right.getComplex(0, 0)) };
        // a / b is a times the inverse of b
        if (left.cols != right.cols)
            throw new Exception("Matrix dimensions must agree");
        if (!left.isRealValued() || !right.isRealValued())
            throw new Exception("Only implemented for real matrices.");
        return new Matrix[] { new Matrix(left.times(right.inverse())) };
    }
}
