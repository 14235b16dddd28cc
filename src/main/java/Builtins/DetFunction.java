/*
 * Implements det: complex matrices are rejected, otherwise the real determinant from
 * Matrix.determinant is wrapped by Matrix.fromReal into the first output.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class DetFunction extends BuiltinFunction {

	public DetFunction() {
		this.functionName = "det";
		this.minInputs = 1;
		this.maxInputs = 1;
		this.maxOutputs = 1;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[nargout];
	
		Matrix M = in[0];
		
		if (!M.isRealValued()) {
			throw new Exception("Determinant only implemented for real Matrices.");
		}
		
		out[0] = Matrix.fromReal(M.determinant());
		
		return out;
	}
	
}
