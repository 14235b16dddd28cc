package Builtins;

import unnamed.SymbolTable;
import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.Complex;

/** 
* Builtin function filter.
* <pre>
* Y = FILTER(B,A,X)
* Filters the row vector X with numerator coefficients B and
* denominator coefficients A.
* </pre>
*/
public class FilterFunction extends BuiltinFunction{
	/**
	 * Exactly three inputs: numerator b, denominator a, then data x.
	 */
	public FilterFunction(){
		functionName = "filter";
		maxInputs = 3; minInputs = 3;
		maxOutputs = 1;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix[] out = new Matrix[1];
		Matrix x = input[2];
		// a is copied, while b and x are read directly.
		Matrix a = new Matrix(input[1]);
		Matrix b = input[0];
		Matrix y = new Matrix(1, x.cols);
		// Stays 0, so only the first row of each coefficient and data matrix is read.
		int row = 0;
		/** Normalize coeffs. */
		Complex coeff = a.getComplex(0, 0);
		for (int ii=0; ii<x.cols; ii++){ 
			Complex rr = new Complex();
			/** IIR part. */
			for (int jj=1, kk=ii-1; jj<a.cols&&kk>=0; jj++, kk--){
				rr = Complex.subtract(rr, 
					Complex.multiply(a.getComplex(row, jj), 
						y.getComplex(row, kk)));
			}
			/** FIR part. */
			for (int jj=0, kk=ii; jj<b.cols&&kk>=0; jj++, kk--){
				rr = Complex.add(rr, 
					Complex.multiply(b.getComplex(row, jj), 
						x.getComplex(row, kk)));
			}
			/** Normalize for first coeff. of a. */
			rr = Complex.divide(rr, coeff);
			// The division by a's first coefficient is applied to every output sample.
			y.setComplex(0,ii, rr);
		}
		out[0] = y;
		return out;
	}
}
