/*
 * Implements chol for real matrices: complex input is rejected, otherwise the Cholesky factor from
 * the matrix's own decomposition is wrapped in a new Matrix in the first output.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class CholFunction extends BuiltinFunction {
	
	public CholFunction() {
		this.functionName = "chol";
		this.minInputs = 1;
		this.maxInputs = 1;
		this.maxOutputs = 2;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[nargout];
		
		Matrix M = in[0];
		
		if (!M.isRealValued())
			throw new Exception("Cholesky Decomposition only implemented for real Matrices.");
		
		out[0] = new Matrix(M.cholesky().getFactor());
		
		return out;
	}
}
