/*
 * Builds a char matrix of n spaces, where n is the first input's top-left real part truncated to
 * an int; no input, or n <= 0, gives an empty string.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

public class BlanksFunction extends BuiltinFunction {
	
	public Matrix[] execute(SymbolTable env, Matrix in[], int nargout) throws Exception {
		Matrix[] out = new Matrix[nargout];
		
		String str = "";
		if (in.length > 0) {
			int n = (int)in[0].real[0][0];
			while (n-- > 0) {
				str += " ";
			}
		}
		
		out[0] = new CharMatrix(str);
		return out;
	}
}
