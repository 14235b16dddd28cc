/*
 * Implements diff: execute reads the order and dimension from the inputs, and differentiate
 * replaces the matrix by differences of neighbouring entries along that dimension, recursing once
 * per remaining order.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

public class DiffFunction extends BuiltinFunction {
	
	public DiffFunction() {
		this.functionName = "diff";
		this.minInputs = 1;
		this.maxInputs = 3;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[1];
		
		Matrix M = in[0];
		int dim = 1;
		// The dimension defaults to 1 unless the input is a row vector with more than one column;
		// the third input overrides it and the second sets the order.
		if (M.rows == 1 && M.cols > 1) dim = 2;
		if (in.length > 2)
		{
			dim = (int) in[2].real[0][0];
		}
		
		int nDiff = 1;
		if (in.length > 1)
		{
			nDiff = (int) in[1].real[0][0];
		}
		out[0] = differentiate(M, nDiff, dim);
		return out;
	}

	public Matrix differentiate(Matrix M, int nDiff, int dim) {
		// Order zero, or a dimension already used up, leaves M as it is.
		if (nDiff < 1 || (dim == 1 ? M.rows : M.cols) < 1) return M;
		int rows = M.rows;
		int cols = M.cols;
		
		// Each pass shrinks the chosen dimension by one; e.g. [1 4 9] along dimension 2 gives [3
		// 5], and at order 2 gives [2].
		if (dim == 1)
			rows--;
		else
			cols--;
		
		Matrix retVal = new Matrix(rows, cols);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				switch (dim) {
				case 1: retVal.setComplex( r, c, 
						Complex.subtract(M.getComplex( r + 1, c),  M.getComplex( r, c)) ); break;
				case 2: retVal.setComplex( r, c, 
						Complex.subtract(M.getComplex( r, c + 1),  M.getComplex( r, c)) ); break;
				}
			}
		}
		
		if (nDiff == 1) {
			return retVal;
		}
		else {
			return differentiate(retVal, nDiff - 1, dim);
		}
	}
	
}
