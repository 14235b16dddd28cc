/*
 * Truncates the first input's top-left real value to an int and returns its hex text; negatives
 * come out as 32-bit two's complement, e.g. -1 gives ffffffff.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

/**
 * Converts a decimal number to its hexadecimal representation.
 *
 */
public class Dec2hexFunction extends BuiltinFunction {
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		return new Matrix[] {
			new CharMatrix(Integer.toHexString((int)in[0].real[0][0]))	
		};
	} 
}
