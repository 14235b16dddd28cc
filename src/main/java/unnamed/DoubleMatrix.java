/*
 * Keeps a double array with its dimensions. For each product, inverse, solve or determinant it
 * builds a Jama.Matrix over that same array and wraps the returned array with the result's
 * dimensions.
 */
package unnamed;

/**
 * Dense real matrix, the base of Matrix. Products, inverse, solve and determinant are handed on
 * to JAMA; the decompositions are the project's own.
 */
public class DoubleMatrix {
	private double[][] A;
	private int m;
	private int n;

	public DoubleMatrix(int m, int n) {
		this(new double[m][n], m, n);
	}

	/**
	 * Rows come from A.length and columns from the first row, so an empty array gives 0x0.
	 */
	public DoubleMatrix(double[][] A) {
		this(A, A.length, A.length == 0 ? 0 : A[0].length);
	}

	public DoubleMatrix(double[][] A, int m, int n) {
		// The array is stored as given, not copied: getArray hands out that same array, and only
		// getArrayCopy and duplicate take copies.
		this.A = A;
		this.m = m;
		this.n = n;
	}

	public double[][] getArray() {
		return A;
	}

	public double[][] getArrayCopy() {
		double[][] C = new double[m][n];
		for (int i = 0; i < m; i++)
			for (int j = 0; j < n; j++)
				C[i][j] = A[i][j];
		return C;
	}

	public int getRowDimension() {
		return m;
	}

	public int getColumnDimension() {
		return n;
	}

	public DoubleMatrix duplicate() {
		return new DoubleMatrix(getArrayCopy(), m, n);
	}

	private Jama.Matrix jama() {
		return new Jama.Matrix(A, m, n);
	}

	public DoubleMatrix times(DoubleMatrix B) {
		return new DoubleMatrix(jama().times(B.jama()).getArray(), m, B.n);
	}

	/**
	 * The result is n x m, so a non-square input comes back with its dimensions swapped.
	 */
	public DoubleMatrix inverse() {
		return new DoubleMatrix(jama().inverse().getArray(), n, m);
	}

	public DoubleMatrix solve(DoubleMatrix B) {
		return new DoubleMatrix(jama().solve(B.jama()).getArray(), n, B.n);
	}

	public double determinant() {
		return jama().det();
	}

	public SingularValueDecomposition svd() {
		return new SingularValueDecomposition(this);
	}

	public CholeskyDecomposition cholesky() {
		return new CholeskyDecomposition(this);
	}

	public EigenDecomposition eigenDecomposition() {
		return new EigenDecomposition(this);
	}
}
