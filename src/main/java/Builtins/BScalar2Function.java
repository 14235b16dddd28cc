/*
 * Base for two-argument builtins that combine equal-sized matrices element by element: execute
 * checks the shapes, then calls the subclass's apply on each pair of matching entries to fill a
 * new matrix.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

public abstract class BScalar2Function extends BuiltinFunction {
	public abstract Complex apply(Complex a, Complex b);
	
	public BScalar2Function() {
		this.minInputs = 2;
		this.maxInputs = 2;
		this.maxOutputs = 1;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {		
		Matrix M = in[0];
		Matrix N = in[1];
		
		// Shapes must match exactly, with no scalar expansion, so a 1x1 paired with a 2x2 throws.
		if (M.rows != N.rows || M.cols != N.cols)
			throw new Exception("Matrix dimensions must be equal.");
		
		Matrix retVal = new Matrix(M.rows, M.cols);
		for (int r = 0; r < M.rows; r++) {
			for (int c = 0; c < M.cols; c++) {
				retVal.setComplex(r, c, apply(M.getComplex(r, c), N.getComplex(r, c)));
			}
		}
		return new Matrix[] { retVal };
	}
}
