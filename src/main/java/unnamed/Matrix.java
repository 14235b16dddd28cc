package unnamed;

public class Matrix extends DoubleMatrix {
	/**
	 * This is the name a value is shown under. In this class only the initializer sets it.
	 */
	public String variableName = "ans";
	public boolean ansFlag;

	/**
	 * Reads real, rows and cols back from the superclass right after super, so all three match d's
	 * dimensions. A Matrix argument only triggers the printed warning; construction proceeds the
	 * same way.
	 */
	public Matrix(DoubleMatrix d) {
		super(d.getArray(), d.getRowDimension(), d
				.getColumnDimension());
		if (d instanceof Matrix)
			System.out
					.println("Warning: This Operation might change Matrix content.");
		real = getArray();
		rows = getRowDimension();
		cols = getColumnDimension();
		// The imaginary part is a fresh array set to zero, so every value built here starts out
		// real.
		imag = new double[rows][cols];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				imag[i][j] = 0;
			}
		}
	}

	public Matrix(double[][] d) {
		this(new DoubleMatrix(d));
	}

	/**
	 * Builds a zero-filled r-by-c matrix; for example, (2,3) gives 2x3 zero real and imaginary
	 * parts. Most result matrices below start from this constructor.
	 */
	public Matrix(int r, int c) {
		this(new DoubleMatrix(r, c));
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				real[i][j] = 0;
			}
		}
	}

	public double[][] real;
	public double[][] imag;
	public int rows;
	public int cols;

	/**
	 * Compares both parts exactly, element by element. A NaN element makes the result false, even
	 * against itself.
	 */
	public boolean isEqualTo(Matrix b) {

		if (rows != b.rows)
			return false;
		if (cols != b.cols)
			return false;
		for (int i = 0; i < rows; i++)
			for (int k = 0; k < cols; k++)
				if (real[i][k] != b.getRealAt(i, k)
						|| imag[i][k] != b.getImagAt(i, k))
					return false;
		return true;
	}

	public void setReal(int i, int j, double r) {
		real[i][j] = r;
	}

	public void setImag(int i, int j, double r) {
		imag[i][j] = r;
	}

	/**
	 * Makes a copy element by element. A CharMatrix stays a CharMatrix and ansFlag carries over.
	 */
	public Matrix copy() {
		Matrix r;
		if (this instanceof CharMatrix)
			r = new CharMatrix(rows, cols);
		else
			r = new Matrix(rows, cols);
		for (int i = 0; i < rows; i++)
			for (int k = 0; k < cols; k++) {
				r.real[i][k] = real[i][k];
				r.imag[i][k] = imag[i][k];
			}
		r.ansFlag = ansFlag;
		return r;
	}

	public Matrix subMatrix(int rowStart, int rowEnd, int columnStart,
			int columnEnd) {
		// Bounds are inclusive: rows 1..3 give rr = 3. CharMatrix inputs yield CharMatrix
		// results, and ansFlag carries over.
		int rr = rowEnd - rowStart + 1;
		int rc = columnEnd - columnStart + 1;

		Matrix r;
		if (this instanceof CharMatrix)
			r = new CharMatrix(rr, rc);
		else
			r = new Matrix(rr, rc);

		// Result element (i,k) reads source element (i+rowStart, k+columnStart); for example,
		// rowStart 2 maps result row 0 to source row 2. Indices are zero-based, and bounds outside
		// the arrays throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < rr; i++)
			for (int k = 0; k < rc; k++) {
				r.real[i][k] = real[i + rowStart][k + columnStart];
				r.imag[i][k] = imag[i + rowStart][k + columnStart];
			}
		r.ansFlag = ansFlag;
		return r;
	}

	/**
	 * Takes rows idx1 and columns idx2 in the given order, so repeats and reordering are allowed;
	 * for example, idx1 {2,0} puts source row 2 first, then row 0. An empty index array gives zero
	 * rows or columns.
	 */
	public Matrix submatrixByIndex(int[] idx1, int[] idx2) {
		int rr = idx1.length;
		int rc = idx2.length;

		Matrix r;
		if (this instanceof CharMatrix)
			r = new CharMatrix(rr, rc);
		else
			r = new Matrix(rr, rc);

		for (int i = 0; i < rr; i++)
			for (int k = 0; k < rc; k++) {
				r.real[i][k] = real[idx1[i]][idx2[k]];
				r.imag[i][k] = imag[idx1[i]][idx2[k]];
			}
		r.ansFlag = ansFlag;
		return r;
	}

	/**
	 * Takes the listed rows with the inclusive column range columnStart..columnEnd.
	 */
	public Matrix subMatrixRowIndex(int[] rowIndex, int columnStart, int columnEnd) {
		int rr = rowIndex.length;
		int rc = columnEnd - columnStart + 1;

		Matrix r;
		if (this instanceof CharMatrix)
			r = new CharMatrix(rr, rc);
		else
			r = new Matrix(rr, rc);

		for (int i = 0; i < rr; i++)
			for (int k = 0; k < rc; k++) {
				r.real[i][k] = real[rowIndex[i]][k + columnStart];
				r.imag[i][k] = imag[rowIndex[i]][k + columnStart];
			}
		r.ansFlag = ansFlag;
		return r;
	}

	/**
	 * Takes the inclusive row range rowStart..rowEnd with the listed columns in order.
	 */
	public Matrix subMatrixColumnIndex(int rowStart, int rowEnd,
			int[] columnIndex) {
		int rr = rowEnd - rowStart + 1;
		int rc = columnIndex.length;

		Matrix r;
		if (this instanceof CharMatrix)
			r = new CharMatrix(rr, rc);
		else
			r = new Matrix(rr, rc);

		for (int i = 0; i < rr; i++)
			for (int k = 0; k < rc; k++) {
				r.real[i][k] = real[i + rowStart][columnIndex[k]];
				r.imag[i][k] = imag[i + rowStart][columnIndex[k]];
			}
		r.ansFlag = ansFlag;
		return r;
	}

	public boolean isScalar() {
		return (rows == 1 && cols == 1);
	}

	/**
	 * True for 1-by-n or n-by-1 with n at least 1, so a 0-by-1 matrix is not a vector.
	 */
	public boolean isVector() {
		return ((rows == 1 || cols == 1) && !(cols == 0 || rows == 0));
	}

	/**
	 * Tests only cols, so a 0-by-1 matrix also returns true.
	 */
	public boolean isColumnVector() {
		return cols == 1;
	}

	/**
	 * Divides every element by d. r1 + i1·i is the conjugate of d scaled by inv, and the product
	 * is scaled by inv again, giving x·conj(d)·inv². With d = 3+4i and den 5: inv is 0.2, r1 is
	 * 0.6 and i1 is -0.8, so element 5 becomes 3·0.2 = 0.6 real and -4·0.2 = -0.8 imaginary. A
	 * zero den throws before any result is built.
	 */
	public Matrix divide(Complex d) throws Exception {
		double r = d.getReal();
		double i = d.getImag();

		double den = Complex.abs(d);

		if (den == 0) {
			throw new Exception("Divide by zero.");
		}

		double realValue;
		double imagValue;

		double inv = 1.0 / den;
		double r1 = r * inv;
		double i1 = -i * inv;

		Matrix z;
		z = new Matrix(rows, cols);

		for (int column = 0; column < z.cols; column++) {
			for (int row = 0; row < z.rows; row++) {
				realValue = real[row][column];
				imagValue = imag[row][column];

				z.real[row][column] = (realValue * r1 - imagValue * i1) * inv;
				z.imag[row][column] = (imagValue * r1 + realValue * i1) * inv;
			}
		}
		return z;

	}

	/**
	 * Returns a new matrix with each element multiplied as (a+bi)(c+di) = (ac-bd) + (ad+bc)i. This
	 * matrix is left unchanged.
	 */
	public Matrix multiply(Complex scalar) {
		double r1 = scalar.getReal();
		double i1 = scalar.getImag();

		Matrix z;
		z = new Matrix(rows, cols);

		for (int column = 0; column < z.cols; column++) {
			for (int row = 0; row < z.rows; row++) {
				double realValue = real[row][column];
				double imagValue = imag[row][column];

				z.real[row][column] = r1 * realValue - i1 * imagValue;
				z.imag[row][column] = i1 * realValue + r1 * imagValue;
			}
		}

		return z;
	}

	public void setComplex(int r, int c, Complex d) {
		real[r][c] = d.getReal();
		imag[r][c] = d.getImag();
	}

	public Complex getComplex(int r, int c) {
		return new Complex(real[r][c], imag[r][c]);
	}

	/**
	 * The linear index runs down the columns: row idx % rows, column idx / rows. With 3 rows, idx
	 * 4 is (1,1). A matrix with zero rows throws ArithmeticException from the division.
	 */
	public void setComplexAt(int idx, Complex v) {
		setComplex(idx % rows, idx / rows, v);
	}

	public Complex getComplexAt(int idx) {
		return getComplex(idx % rows, idx / rows);
	}

	public int numel() {
		return cols * rows;
	}

	/**
	 * Adds s to every element in place rather than returning a new matrix.
	 */
	public void addScalar(Complex s) {
		double r1 = s.getReal();
		double i1 = s.getImag();

		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				real[row][col] += r1;
				imag[row][col] += i1;
			}
		}
	}

	public void addToElement(int r, int c, double re, double im) {
		real[r][c] += re;
		imag[r][c] += im;
	}

	public double getRealAt(int r, int c) {
		return real[r][c];
	}

	/**
	 * Returns the live real array, so writes through it change this matrix.
	 */
	public double[][] getRealData() {
		return real;
	}

	public double getImagAt(int r, int c) {
		return imag[r][c];
	}

	/****************************************************************************
	 * Class Methods
	 * ****************************************************************************
	 */

	public static boolean isScalarMatrix(Matrix a) {
		return (a.rows == 1 && a.cols == 1);
	}

	public static boolean sameSize(Matrix a, Matrix b) {
		return (a.cols == b.cols && a.rows == b.rows);
	}

	public static boolean sameRows(Matrix a, Matrix b) {
		return a.rows == b.rows;
	}

	public static boolean sameCols(Matrix a, Matrix b) {
		return a.cols == b.cols;
	}

	/**
	 * Writes the same value into every element of a; an empty matrix is left as it is.
	 */
	public static void fill(Matrix a, Complex value) {
		for (int i = 0; i < a.rows; i++)
			for (int k = 0; k < a.cols; k++) {
				a.setComplex(i, k, value);
			}
	}

	public static Matrix fromComplex(Complex d) {
		Matrix a = new Matrix(1, 1);
		a.setComplex(0, 0, d);

		return a;
	}

	/**
	 * Returns a 1-by-1 matrix holding d with a zero imaginary part.
	 */
	public static Matrix fromReal(double d) {
		Matrix a = new Matrix(1, 1);
		a.setReal(0, 0, d);
		return a;
	}

	/**
	 * True when every imaginary part is exactly 0; an empty matrix counts as real.
	 */
	public boolean isRealValued() {
		for (int col = 0; col < cols; col++) {
			for (int row = 0; row < rows; row++) {
				double i = imag[row][col];
				if (i != 0)
					return false;
			}
		}
		return true;
	}

	/**
	 * Element-wise minimum, or null when the sizes differ. When both inputs are real it compares
	 * real parts; otherwise it compares Complex.abs values. Ties keep a's element because of <=.
	 * The result is a plain Matrix even for CharMatrix inputs.
	 */
	public static Matrix min(Matrix a, Matrix b) {
		if (!sameSize(a, b))
			return null;
		boolean realValues = a.isRealValued() && b.isRealValued();

		Matrix res = new Matrix(a.rows, a.cols);
		for (int i = 0; i < a.rows; i++)
			for (int j = 0; j < a.cols; j++) {
				Complex x = a.getComplex(i, j);
				Complex y = b.getComplex(i, j);
				if (realValues)
					res.setComplex(i, j, (x.getReal() <= y.getReal()) ? x : y);
				else
					res.setComplex(i, j, (Complex.abs(x) <= Complex
							.abs(y)) ? x : y);
			}

		return res;
	}

	/**
	 * Works like min but with >=, so ties keep a's element. For real inputs only the real part is
	 * written, and the imaginary part stays at the constructor's zero.
	 */
	public static Matrix max(Matrix a, Matrix b) {
		// Prepare
		if (!sameSize(a, b))
			return null;

		// Variables
		boolean realValues = a.isRealValued() && b.isRealValued();
		Matrix res = new Matrix(a.rows, a.cols);

		double av;
		double bv;
		Complex x;
		Complex y;

		// Compare Loop
		for (int i = 0; i < a.rows; i++)
			for (int j = 0; j < a.cols; j++) {
				if (realValues) {
					av = a.real[i][j];
					bv = b.real[i][j];

					res.real[i][j] = (a.real[i][j] >= b.real[i][j]) ? av : bv;
				} else {
					x = a.getComplex(i, j);
					y = b.getComplex(i, j);
					res.setComplex(i, j, Complex.abs(x) >= Complex
							.abs(y) ? x : y);
				}
			}

		return res;
	}

	/**
	 * Returns null when the sizes differ; otherwise each element pair goes through
	 * Complex.multiply into a new matrix.
	 */
	public static Matrix elementwiseProduct(Matrix a, Matrix b) {
		// Prepare
		if (!sameSize(a, b))
			return null;
		Complex tmp;
		Matrix res = new Matrix(a.rows, a.cols);
		for (int i = 0; i < a.rows; i++)
			for (int j = 0; j < a.cols; j++) {
				tmp = Complex.multiply(a.getComplex(i, j),
						b.getComplex(i, j));

				res.setComplex(i, j, tmp);
			}

		return res;
	}

	/**
	 * Returns null when the sizes differ; otherwise each element pair goes through Complex.divide
	 * into a new matrix.
	 */
	public static Matrix elementwiseQuotient(Matrix a, Matrix b) {
		// Prepare
		if (!sameSize(a, b))
			return null;
		Complex tmp, bc;
		Matrix res = new Matrix(a.rows, a.cols);
		for (int i = 0; i < a.rows; i++) {
			for (int j = 0; j < a.cols; j++) {
				bc = b.getComplex(i, j);
				tmp = Complex.divide(a.getComplex(i, j), bc);

				res.setComplex(i, j, tmp);
			}
		}

		return res;
	}

	public static boolean isSquare(Matrix m) {
		return (m.cols == m.rows);
	}

	/**
	 * Tests real parts only, so an element 0+2i counts as zero; an empty matrix gives false.
	 */
	public static boolean hasZero(Matrix m) {
		for (int i = 0; i < m.rows; i++) {
			for (int j = 0; j < m.cols; j++) {
				if (m.real[i][j] == 0)
					return true;
			}
		}

		return false;
	}

	/**
	 * Requires matching sizes, then compares only the real parts exactly; imaginary parts are
	 * ignored.
	 */
	public static boolean isEqualReal(Matrix a, Matrix b) {
		if (!sameSize(a, b))
			return false;
		for (int i = 0; i < a.rows; i++)
			for (int j = 0; j < a.cols; j++)
				if (a.real[i][j] != b.real[i][j])
					return false;
		return true;
	}

	/**
	 * Builds a 0/1 mask in the real part by comparing real parts: an element is 1 when any enabled
	 * relation among Smaller, Bigger and Equal holds. A scalar on either side is compared against
	 * every element of the other operand. Without a scalar, m is indexed within this matrix's
	 * bounds and no size check is made.
	 */
	public Matrix compareMask(Matrix m, boolean Smaller, boolean Bigger,
			boolean Equal) {
		Matrix a = this;

		double[][] ar = a.real;
		double[][] mr = m.real;
		Matrix r;
		if (a.isScalar() || m.isScalar()) {
			double value;
			// When this side is the scalar, the loop walks m's elements, so Smaller and Bigger
			// trade places. For this = 5, m = [3 7] and Bigger, the test becomes m < 5, giving [1
			// 0]. When both are scalars this branch is taken.
			if (a.isScalar()) {
				value = a.getRealAt(0, 0);
				r = new Matrix(m.rows, m.cols);
				ar = mr;
				// a > m is like: m < a
				boolean c = Bigger;
				Bigger = Smaller;
				Smaller = c;
			} else {
				value = m.getRealAt(0, 0);
				r = new Matrix(a.rows, a.cols);
			}
			for (int i = 0; i < r.cols; i++) {
				for (int k = 0; k < r.rows; k++) {
					if ((Equal && ar[k][i] == value)
							|| (Smaller && ar[k][i] < value)
							|| (Bigger && ar[k][i] > value))
						r.setReal(k, i, 1);
					else
						r.setReal(k, i, 0);
				}
			}
		} else {
			r = new Matrix(a.rows, a.cols);
			for (int i = 0; i < a.cols; i++) {
				for (int k = 0; k < a.rows; k++) {
					if ((Equal && ar[k][i] == mr[k][i])
							|| (Smaller && ar[k][i] < mr[k][i])
							|| (Bigger && ar[k][i] > mr[k][i]))
						r.setReal(k, i, 1);
					else
						r.setReal(k, i, 0);
				}
			}
		}

		return r;
	}

	/**
	 * Scalar to a scalar power uses Complex.pow. For a matrix base, the exponent must be a real
	 * integer scalar and the base must be real and square; an exponent that is not a scalar
	 * throws.
	 */
	public Matrix power(Matrix b) throws Exception {
		Matrix a = this;
		if (a.isScalar() && b.isScalar()) {
			Matrix r = new Matrix(1, 1);
			r.setComplex(0, 0, Complex.pow(a
					.getComplex(0, 0), b.getComplex(0, 0)));
			return r;
		} else {
			if (b.isScalar()) {
				if (!(b.imag[0][0] == 0 && a.isRealValued() && isSquare(a)))
					throw new Exception(
							"Matrix must be real and square; Exponent must be real.");
				if (MathUtil.floor(b.real[0][0]) != b.real[0][0])
					throw new Exception("Exponent must be integer.");
				double m = b.real[0][0];

				// For a positive m, starts from a duplicate and multiplies by this m-1 times; m =
				// 3 runs the loop for y = 1 and 2, giving A·A·A.
				if (m >= 1) {
					DoubleMatrix x = duplicate();
					for (int y = 1; y < m; y++)
						x = x.times(
								this);
					return new Matrix(x);
				} else {
					if (m == 0) {
						// Return identity matrix
						Matrix n = new Matrix(a.rows, a.cols);
						// Sets ones on the diagonal of an a.rows-by-a.cols zero matrix; squareness
						// was already checked.
						for (int y = 0; y < a.rows; y++)
							n.real[y][y] = 1;
						return n;
					} else {
						// invertieren
						DoubleMatrix x = a.inverse();
						DoubleMatrix y = x.duplicate();
						// multiply the inverse -m times
						for (int z = 1; z < -m; z++)
							x = x.times(y);
						return new Matrix(x);
					}
				}
			} else {
				throw new Exception("Not supported (yet)");
			}
		}
	}

	/**
	 * Element-wise power with broadcasting: a scalar base is raised to every element of m, and a
	 * scalar m is applied to every element of this matrix. Otherwise the sizes must match, or it
	 * throws. When both are scalars, the first branch handles it.
	 */
	public Matrix elementwisePower(Matrix m) throws Exception {
		if (isScalarMatrix(this)) {
			Matrix r;
			r = new Matrix(m.rows, m.cols);
			Complex scalar = new Complex(real[0][0],
					imag[0][0]);
			for (int x = 0; x < m.rows; x++) {
				for (int y = 0; y < m.cols; y++) {
					r.setComplex(x, y, Complex.pow(scalar, m.getComplex(x, y)));
				}
			}
			return r;
		} else if (isScalarMatrix(m) || sameSize(this, m)) {
			Matrix r;
			r = new Matrix(this.rows, this.cols);

			Complex scalar = m.getComplex(0, 0);
			for (int x = 0; x < this.rows; x++) {
				for (int y = 0; y < this.cols; y++) {
					Complex ac = this.getComplex(x, y);
					// For an exponent of the same size, the scalar read before the loop is
					// replaced by the matching element.
					if (!isScalarMatrix(m))
						scalar = m.getComplex(x, y);
					r.setComplex(x, y, Complex.pow(ac, scalar));
				}
			}
			return r;
		} else {
			throw new Exception("Matrix dimensions must agree");
		}
	}

	/**
	 * Each element is preceded by a space and each row ends with a newline; a matrix with no rows
	 * gives an empty string.
	 */
	public String toString() {
		String result = "";

		for (int row = 0; row < this.rows; row++) {
			for (int column = 0; column < this.cols; column++) {
				result += " " + getComplex(row, column).toString();
			}
			result += "\n";
		}
		return result;
	}

	public String toFormattedString() {
		String result = "";

		for (int row = 0; row < this.rows; row++) {
			for (int column = 0; column < this.cols; column++) {
				result += " " + getComplex(row, column).toFormattedString();
			}
			result += "\n";
		}
		return result;
	}

	public DoubleMatrix toDoubleMatrix() {
		return duplicate();
	}

	/**
	 * Gives text such as [2*3 double] for 2 rows and 3 columns.
	 */
	public String sizeString() {
		return "[" + rows + "*" + cols + " double]";
	}
}
