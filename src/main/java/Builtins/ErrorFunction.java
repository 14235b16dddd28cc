/*
 * Stores the input text as the global lasterr, then throws it as an error message; a zero-column
 * input returns null instead.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class ErrorFunction extends BuiltinFunction {
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		if (in[0].cols == 0) return null;
		SymbolTable.addGlobal("lasterr", in[0]);
		
		throw new Exception("Error: " + in[0].toString());
	}
}
