/*
 * Parses the first argument's text as a base-16 int and returns it as a real scalar, so 1A gives
 * 26.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class Hex2numFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		return new Matrix[]{Matrix.fromReal(
			Integer.parseInt(input[0].toString(), 16))};
	}
}
