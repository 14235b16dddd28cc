package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function isfinite.
* Check which elements of an input matrix are finite, return matrix with 1 for finite elements.
* The elements of input matrix can be Inf, -Inf, or NaN in arbitrary combination.
*/
public class IsfiniteFunction extends BuiltinFunction{
	public IsfiniteFunction(){
		functionName="isfinite";
		minInputs=1; maxInputs=1;
		maxOutputs=1;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		Matrix A = input[0];
		Matrix R = new Matrix(A.rows, A.cols);
/** 
* Check if matrix is finite.
* The matrix is finite when real and imaginary do not contain Inf/NaN 
*/
		for (int i=0;i<A.rows;i++){
			for (int j=0;j<A.cols;j++){
				// An element is finite only if both its real and imaginary parts are neither Inf
				// nor NaN.
				if(!Double.isInfinite(A.real[i][j]) && !Double.isInfinite(A.imag[i][j])
					&& !Double.isNaN(A.real[i][j]) && !Double.isNaN(A.imag[i][j]))			
					R.real[i][j] = 1.0;
				else
					R.real[i][j] = 0.0;
			}
		}
		
		// Exactly one output is returned, whatever count was requested. R has the same shape as A.
		Matrix[] m = new Matrix[1];
		m[0]=R;
		return m;
	}
}
