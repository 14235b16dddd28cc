/*
 * Computes running sums along a dimension: each output entry is its input entry plus the output
 * entry already computed just before it along that dimension.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class CumsumFunction extends BuiltinFunction {
	
	public CumsumFunction() {
		this.functionName = "cumsum";
		this.minInputs = 1;
		this.maxInputs = 2;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[1];
		
		Matrix M = in[0];

		int dim = 1;
		// The default is dimension 1 (down columns), except for a row vector with more than one
		// column; a second input overrides both.
		if (M.rows == 1 && M.cols > 1) dim = 2;
		if (in.length == 2) {
			dim = (int) in[1].real[0][0];
		}
		
		out[0] = new Matrix(M.rows, M.cols);
		for (int row = 0; row < in[0].rows; row++) {
			for (int col = 0; col < in[0].cols; col++) {
				//the correct, previous element with which to sum
				int prevRow = row, prevCol = col;
				if (dim == 2) {
					prevCol--;
				}
				else if (dim == 1) {
					prevRow--;
				}
				
				// Entries in the first row, or first column, of the chosen dimension have no
				// predecessor and add 0; e.g. column [1;2;3] gives 1, 3, 6.
				final double prevReal = 
					(prevCol >= 0) && (prevRow >= 0) ? 
							out[0].getRealAt(prevRow, prevCol) : 0;
				final double prevImag = 
					(prevCol >= 0) && (prevRow >= 0) ?
							out[0].getImagAt(prevRow, prevCol) : 0;
				final double addReal = M.getRealAt(row, col) + prevReal;
				final double addImag = M.getImagAt(row, col) + prevImag;
				
				out[0].addToElement(row, col, addReal, addImag);
			}
		}
		
		return out;
	}
}
