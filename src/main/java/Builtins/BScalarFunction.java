package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/**
 * A matrix function which applies a scalar function to each of 
 * the matrix's elements in order to create the return value.
 *
 */
public class BScalarFunction extends BuiltinFunction {
	
	public BScalarFunction() {
		this.minInputs = 1;
		this.maxInputs = 1;
		this.maxOutputs = 1;
	}
	
	/**
	 * The output always has the input's shape, and each element passes through apply, so an empty
	 * input yields an empty result.
	 */
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) {
		Matrix M = in[0];
		Matrix result = new Matrix(M.rows, M.cols);
		for (int r = 0; r < M.rows; r++) {
			for (int c = 0; c < M.cols; c++) {
				result.setComplex(r, c, apply(M.getComplex(r, c)));
			}
		}
		return new Matrix[] { result };
	}
}
