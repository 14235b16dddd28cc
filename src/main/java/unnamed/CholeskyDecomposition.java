package unnamed;

public class CholeskyDecomposition {

    /**
     * Array for internal storage of decomposition.
     */

    private double L[][];

    /**
     * Row and column dimension (square matrix).
     */

    private int n;

    /**
     * Symmetric and positive definite flag.
     */

    private boolean isspd;


    /**
     * Cholesky algorithm for symmetric and positive definite matrix.
     *
     * @param Arg Square, symmetric matrix.
     */

    public CholeskyDecomposition(DoubleMatrix Arg) {

        // Initialize.

        double A[][] = Arg.getArray();
        n = Arg.getRowDimension();
        L = new double[n][n];
        // Starts as the squareness test; symmetry and positive pivots are folded in below.
        isspd = (Arg.getColumnDimension() == n);

        // Main loop.

        for (int j = 0; j < n; j++) {
            // Row j of L comes from the rows above it. For [[4,2],[2,5]]: L10 = 2/2 = 1, and L11 =
            // sqrt(5-1) = 2.
            double Lrowj[] = L[j];
            double d = 0.0;
            for (int k = 0; k < j; k++) {
                double Lrowk[] = L[k];
                double s = 0.0;
                for (int i = 0; i < k; i++)
                    s += Lrowk[i] * Lrowj[i];

                Lrowj[k] = s = (A[j][k] - s) / L[k][k];
                d += s * s;
                isspd &= (A[k][j] == A[j][k]);
            }

            d = A[j][j] - d;
            isspd &= (d > 0.0);
            // A non-positive pivot is clamped to 0 so sqrt never yields NaN; isspd is already
            // false by then.
            L[j][j] = Math.sqrt(Math.max(d, 0.0));

            for (int k = j + 1; k < n; k++)
                L[j][k] = 0.0;
        }
    }


    /**
     * Return triangular factor.
     *
     * @return L
     */

    public DoubleMatrix getFactor() {
        return new DoubleMatrix(L, n, n);
    }
}
