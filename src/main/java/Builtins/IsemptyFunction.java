/*
 * Returns 1 when the argument has zero rows or zero columns and 0 otherwise.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function isempty.
*/
public class IsemptyFunction extends BuiltinFunction{
	public IsemptyFunction(){
		minInputs=1; maxInputs=1;
		maxOutputs=1; functionName="isempty";
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		Matrix[] m = new Matrix[1];
		// One zero dimension is enough, so a 0-by-3 matrix counts as empty.
		if (input[0].rows == 0 || input[0].cols == 0){
			m[0] = Matrix.fromReal(1.0);
		} else {
			m[0] = Matrix.fromReal(0.0);
		}
		return m;
	}
}
