/*
 * Implements the mpower builtin by handing both operands to Matrix.power and wrapping its result
 * as the single output.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class MpowerFunction extends BuiltinFunction {

    public MpowerFunction() {
        functionName = "mpower";
        maxInputs = 2;
        minInputs = 2;
        maxOutputs = 1;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout)
        throws Exception {
        return new Matrix[] { inputs[0].power(inputs[1]) };
    }
}
