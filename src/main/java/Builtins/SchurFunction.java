/*
 * Declares schur with one input and up to two outputs. Its execute method throws an exception on
 * every call instead of returning matrices.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SchurFunction extends BuiltinFunction {
    public SchurFunction() {
       functionName = "schur";
       minInputs = 1;
       maxInputs = 1;
       maxOutputs = 2;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
        throw new Exception("Schur not implemented.");
    }
}
