package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

/**
 * Represents a function on strings. 
 *
 */
public abstract class BStringFunction extends BuiltinFunction {
	/**
	 * Performs the action of the <code>BStringFunction</code> on a single string.
	 * 
	 * @param in The input.
	 * @return The result of applying this function to <code>in</code>.
	 */
	public abstract String transform(String in);
	
	public BStringFunction() {
		this.minInputs = 1;
		this.maxInputs = 1;
		this.maxOutputs = 1;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		// Sized by nargout, so at least one output must be requested for out[0].
		Matrix[] out = new Matrix[nargout];
		// The input is read as its string form, transformed, and returned as a character matrix.
		out[0] = new CharMatrix(transform(in[0].toString()));
		return out;
	}
}
