/*
 * Implements eig for real matrices through the matrix's EigenDecomposition; the number of
 * requested outputs picks the form of the result.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.EigenDecomposition;

public class EigFunction extends BuiltinFunction {

	public EigFunction() {
		this.functionName = "eig";
		this.minInputs = 1;
		this.maxInputs = 1;
		this.maxOutputs = 2;
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[nargout];
		
		Matrix M = in[0];
		
		if (!M.isRealValued())
			throw new Exception("Eigenvalue-Decomposition only implemented for real Matrices");
		
		EigenDecomposition eigenDecomp = M.eigenDecomposition();
		
		// One output gives a column of eigenvalues, pairing the decomposition's real and imaginary
		// arrays index by index.
		if (nargout == 1) {
			//just return the eigenvalues
			double[] realEigValues = eigenDecomp.realEigenvalues();
			double[] imagEigValues = eigenDecomp.imagEigenvalues();
			Matrix eigenvals = new Matrix(realEigValues.length, 1);
			
			for (int r = 0; r < eigenvals.rows; r++) {
				eigenvals.setReal(r, 0, realEigValues[r]);
				eigenvals.setImag(r, 0, imagEigValues[r]);
			}
			out[0] = eigenvals;
		}
		else if (nargout == 2) {
			//return eigenvectors and diagonalized eigenvalues
			out[0] = new Matrix(eigenDecomp.eigenvectors());
			// The second output holds the eigenvalues as a diagonal matrix, after the eigenvector
			// matrix in the first.
			out[1] = new Matrix(eigenDecomp.diagonal()); 
		}
		
		return out;
	}
}
