package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

public class AnyFunction extends BuiltinFunction {
	
	public AnyFunction() {
		functionName = "any";
		minInputs = 1;
		maxInputs = 2;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[1];
		
		Matrix M = in[0];
		Complex zero = new Complex(0);
		Complex one = new Complex(1);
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
		// Any dim other than 2 reduces down the columns.
		if (dim == 2) {			
			// Entries with no nonzero element keep the constructor's initial value; only hits are
			// set to one.
			retVal = new Matrix(M.rows, 1);
			
			for (int r = 0; r < M.rows; r++) {
				for (int c = 0; c < M.cols; c++) {
					if (!zero.equalTo(M.getComplex(r,c))) {
						//if any elements are not zero then set to one
						retVal.setComplex(r, 0, one);
						break;
					}
				}
			}
		}
		else {
			retVal = new Matrix(1, M.cols);
			
			for (int c = 0; c < M.cols; c++) {
				for (int r = 0; r < M.rows; r++) {
					if (!zero.equalTo(M.getComplex(r, c))) {
						retVal.setComplex(0, c, one);
						// One nonzero settles this column, so the rest is skipped.
						break;
					}
				}
			}
		}
		
		out[0] = retVal;
		
		return out;
	}
}
