/*
 * Returns the first element's real part as text after an int cast. The cast truncates toward zero,
 * so 3.9 gives 3 and -3.9 gives -3.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

public class Int2strFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix[] out = new Matrix[outputs];
		String s = ""+(int)input[0].real[0][0];
		out[0] = new CharMatrix(s);
		return out;
	}
}
