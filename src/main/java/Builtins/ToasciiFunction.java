package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class ToasciiFunction extends BuiltinFunction {

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout) throws Exception {
        Matrix[] results = new Matrix[1];
        if (inputs.length > 0) {
            // Strings are held as CharMatrix; each character becomes its numeric code in a 1xN
            // row, so "AB" gives [65 66].
            if (inputs[0] instanceof CharMatrix) {
                // TODO let's keep going with the string hack
                String strtmp = ((CharMatrix)inputs[0]).toString();
                Matrix AARGH = new Matrix(1, strtmp.length());
                for (int i = 0; i < strtmp.length(); i++) {
                    AARGH.real[0][i] = strtmp.charAt(i);
                }
                results[0] = AARGH;
               
            }
            else {
                // Numeric input is returned as a copy of itself.
                results[0] = inputs[0].copy();
            }
			return results;
        }
        // With no inputs the caller receives null instead of a result array.
        return null; 
    }
}
