package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.MathUtil;

/**
 * A builtin function which can either create a matrix with the given diagonal
 * elements, or extract the diagonal elements from a matrix and return as a vector.
 * 
 *
 */
public class DiagFunction extends BuiltinFunction {
	public DiagFunction() {
		this.functionName = "diag";
		this.minInputs = 1;
		this.maxInputs = 2;
		this.maxOutputs = 1;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[nargout];
		
		/*
		 *	If k==0 then retrieve the main diagonal, if k>0 then retrieve diagonal 
		 *  k elements above main diag, if k<0 then retrieve elements |k| below main
		 *  diagonal. 
		 */
		int k = 0;
		if (in.length > 1) {
			k = (int) MathUtil.toInteger(in[1].real[0][0]);
		}
		
		// Anything that is not a single row or column is read as a matrix; a 1-by-1 input builds a
		// diagonal matrix instead.
		if (in[0].rows != 1 && in[0].cols  != 1) {
			//if the argument is some more than a row or column then treat as matrix
			
			/*
			 *  since the diagonal k elements away from main diagonal starts at a
			 *  different location in the matrix i have to make note of where
			 *  to start me and my result
			 */
			int m = 0, n = 0;
			// Diagonal k above the main one starts at column k; e.g. a 4-by-4 with k=1 yields 3
			// elements from (0,1).
			if (k > 0) {
				out[0] = new Matrix(Math.min(in[0].cols - k, in[0].rows), 1);
				n = k;
			}
			else  {			
				// For k<=0 the diagonal starts at row -k and has rows+k elements, at most cols.
				out[0] = new Matrix(Math.min(in[0].rows + k, in[0].cols), 1);
				m = -k;
			}
			
			// Stops at whichever edge comes first, so non-square inputs stay in bounds.
			for (int r = m, c= n, i = 0; 
				r < in[0].rows && c < in[0].cols; 
				r++, c++, i++) {
					out[0].setComplex(i, 0, in[0].getComplex(r, c));
			}	
		}
		else {
			/*
			 * if argument is row/column vector then create a diagonal matrix
			 */
			int diagLen = in[0].numel();
			// n elements go on diagonal k of an (n+|k|)-square matrix; e.g. [a b] with k=1 gives
			// 3-by-3 with a at (0,1) and b at (1,2).
			out[0] = new Matrix(
					diagLen + MathUtil.abs(k), 
					diagLen + MathUtil.abs(k));
			
			int offset = 0;
			if (k < 0) offset = -k;
			
			for (int i = 0; i < diagLen; i++) {
				out[0].setComplex(offset, offset + k, in[0].getComplexAt(i));
				offset++;
			}
		}
		
		return out;
	}
}
