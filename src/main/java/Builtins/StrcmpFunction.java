/*
 * Compares the string forms of the first two arguments and returns 1 when they are equal,
 * otherwise 0.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class StrcmpFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
       Matrix out[];
       
       // The output array is sized by the number of requested outputs.
       out=new Matrix[nargout];
       if (parameters[0].toString().equals(parameters[1].toString())) {
           out[0]=Matrix.fromReal(1);
       }
       else {
           out[0]=Matrix.fromReal(0);
       }
    
       return out;
    }
}
