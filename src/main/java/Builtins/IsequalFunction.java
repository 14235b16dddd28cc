/*
 * Compares every later argument with the first using Matrix.isEqualReal and returns 0 at the first
 * mismatch. With one argument or none, the loop does not run and the result is 1.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function isequal.
*/
public class IsequalFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix[] m = new Matrix[1];
		for (int ii=1; ii<input.length; ii++){
			if (!Matrix.isEqualReal(input[0], input[ii])){
				m[0] = Matrix.fromReal(0.0);
				return m;
			}
		}
		m[0] = Matrix.fromReal(1.0);
		return m;
	}
}
