/*
 * Returns 0 when the first argument is a character matrix or a cell array and 1 for anything else.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CellArray;
import unnamed.CharMatrix;
import unnamed.Complex;

/** 
* Test if object on stack is matrix.<p>
*/
public class IsmatrixFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable c, Matrix[] input, int outputs)
		throws Exception{
		Matrix[] out = new Matrix[1];
		// The length check means that a call with no arguments gives 1 instead of failing on
		// input[0].
		if (input.length>0&&(input[0] instanceof CharMatrix ||
			input[0] instanceof CellArray)){
			out[0] = Matrix.fromComplex(Complex.ZERO);
		} else {
			out[0] = Matrix.fromComplex(Complex.ONE);
		}
		return out;
	}
}
