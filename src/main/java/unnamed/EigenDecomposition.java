/*
 * Runs JAMA's eigenvalue decomposition once, on a copy of the given array, and answers the
 * eigenvalues, V and D from that stored result.
 */
package unnamed;

import Jama.EigenvalueDecomposition;

/** Eigenvalues and eigenvectors of a square matrix, handed on to JAMA. */
public class EigenDecomposition {
	private EigenvalueDecomposition eig;

	public EigenDecomposition(DoubleMatrix matrix) {
		eig = new Jama.Matrix(matrix.getArrayCopy(), matrix.getRowDimension(),
				matrix.getColumnDimension()).eig();
	}

	/**
	 * Index k here and index k in imagEigenvalues belong to the same eigenvalue.
	 */
	public double[] realEigenvalues() {
		return eig.getRealEigenvalues();
	}

	public double[] imagEigenvalues() {
		return eig.getImagEigenvalues();
	}

	/** V, the eigenvectors as columns. */
	public DoubleMatrix eigenvectors() {
		return new DoubleMatrix(eig.getV().getArray());
	}

	/** D, the block diagonal eigenvalue matrix. */
	public DoubleMatrix diagonal() {
		return new DoubleMatrix(eig.getD().getArray());
	}
}
