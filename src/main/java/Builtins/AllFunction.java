package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

public class AllFunction extends BuiltinFunction {
	public AllFunction() {
		functionName = "all";
		minInputs = 1;
		maxInputs = 2;
	}
	
	/**
	 * Reduces to one result per row (dim 2) or per column (any other dim).
	 */
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[1];
		
		Matrix M = in[0];
		int dim;
		if (in.length > 1) {
			dim = (int) in[1].real[0][0];
		}
		else {
			// With no dim given, a row vector gives one result for its row; anything else gives one
			// per column.
			if (M.rows == 1) {
				dim = 2;
			}
			else {
				dim = 1;
			}
		}
		
		Matrix retVal = null;
		Complex zero = new Complex(0);
		Complex one = new Complex(1);
		if (dim == 2) {			
			retVal = new Matrix(M.rows, 1);
			// Every entry starts at one and only a zero element clears it, so a row with no
			// columns stays one.
			Matrix.fill(retVal, one);
			
			for (int r = 0; r < M.rows; r++) {
				for (int c = 0; c < M.cols; c++) {
					if (zero.equalTo(M.getComplex(r,c))) {
						//if all elements are supposed to be one then set to zero
						retVal.setComplex(r, 0, zero);
						// One zero settles this row, so the rest is skipped.
						break;
					}
				}
			}
		}
		else {
			retVal = new Matrix(1, M.cols);
			Matrix.fill(retVal, one);
			
			for (int c = 0; c < M.cols; c++) {
				for (int r = 0; r < M.rows; r++) {
					if (zero.equalTo(M.getComplex(r, c))) {
						retVal.setComplex(0, c, zero);
						break;
					}
				}
			}
		}
		
		out[0] = retVal;
		
		return out;
	}
}
