/*
 * Exercises the numeric classes directly, without the parser. Complex arithmetic and parsing are
 * checked against hand-computed values. MathUtil is compared with java.lang.Math, and CharMatrix
 * row padding is checked. Matrix linear algebra is tested through DoubleMatrix, Cholesky, SVD and
 * eigen decompositions, with Jama as a reference. BrentSolver and the elementwise operations are
 * checked last. assertComplex uses a looser tolerance than EPS.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumericCoreTest {
	private static final double EPS = 1e-12;

	private static void assertComplex(double re, double im, Complex c) {
		assertEquals(re, c.getReal(), 1e-9);
		assertEquals(im, c.getImag(), 1e-9);
	}

	/**
	 * Builds a Jama matrix of the same size so Jama's products and norms can check results.
	 */
	private static Jama.Matrix jama(DoubleMatrix d) {
		return new Jama.Matrix(d.getArray(), d.getRowDimension(), d.getColumnDimension());
	}

	@Test
	public void complexArithmeticAndFunctions() {
		Complex a = new Complex(1, 2), b = new Complex(3, -1);
		// (1+2i)(3-i) = 3 - i + 6i + 2 = 5 + 5i.
		assertComplex(5, 5, Complex.multiply(a, b));
		// Multiplying top and bottom by 3+i gives (1+7i)/10.
		assertComplex(0.1, 0.7, Complex.divide(a, b));
		// (1+2i)² = 1 + 4i - 4 = -3 + 4i.
		assertComplex(-3, 4, Complex.pow(a, new Complex(2)));
		assertEquals(4.0, Complex.pow(new Complex(2), new Complex(2)).getReal(), 0);
		assertComplex(0, 1, Complex.sqrt(new Complex(-1)));
		assertComplex(-1, 0, Complex.exp(new Complex(0, Math.PI)));
		assertEquals(Math.PI / 2, Complex.angle(Complex.I), EPS);
		assertComplex(1, 1, Complex.parse("1 + 1i"));
		// Exponent notation; the next case is a bare -i.
		assertComplex(-2500, 0, Complex.parse("-2.5e3"));
		assertComplex(0, -1, Complex.parse("-i"));
		try {
			// A leading letter is not a number, so parse must throw NumberFormatException.
			Complex.parse("x1");
			fail();
		} catch (NumberFormatException expected) {
		}
		// Real input in the real domain gives an exactly real result; outside it, complex.
		Complex[] real = { Complex.sin(new Complex(0.5)), Complex.asin(new Complex(0.5)),
				Complex.acosh(new Complex(2)), Complex.atanh(new Complex(0.5)),
				Complex.tanh(new Complex(3)), Complex.atan(new Complex(1)) };
		for (int k = 0; k < real.length; k++)
			assertEquals(0.0, real[k].getImag(), 0);
		assertEquals(Math.PI / 6, real[1].getReal(), EPS);
		assertEquals(Math.PI / 4, real[5].getReal(), EPS);
		// asin of 2 lies outside [-1, 1], so the result gets an imaginary part.
		assertComplex(Math.PI / 2, -1.3169578969248166, Complex.asin(new Complex(2)));
		assertComplex(0, Math.PI, Complex.acosh(new Complex(-1)));
		// asinh(-0.5) = log(-0.5 + √1.25), which equals -log(0.5 + √1.25).
		assertComplex(-Math.log(0.5 + Math.sqrt(1.25)), 0, Complex.asinh(new Complex(-0.5)));
		try {
			// Division by a real zero throws instead of returning an infinity.
			Complex.divide(a, 0.0);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Divide by zero.", e.getMessage());
		}
		// Shows four decimal places; an imaginary part keeps its sign and a trailing i.
		assertEquals("0.3333", new Complex(1.0 / 3).toFormattedString());
		assertEquals("2-0.5i", new Complex(2, -0.5).toFormattedString());
	}

	@Test
	public void mathUtilMatchesJava() {
		double[] xs = { 1e-8, 0.3, 1, 2.5, 10, 123.456, 1e10 };
		for (int k = 0; k < xs.length; k++) {
			// The tolerance is relative to the size of the log.
			assertEquals(Math.log(xs[k]), MathUtil.log(xs[k]), 1e-14 * Math.max(1, Math.abs(Math.log(xs[k]))));
			assertEquals(Math.exp(-xs[k] / 10), MathUtil.exp(-xs[k] / 10), 1e-14);
			assertEquals(Math.atan2(-xs[k], 0.7), MathUtil.atan2(-xs[k], 0.7), 1e-14);
		}
		assertEquals(Math.pow(2, 0.5), MathUtil.pow(2, 0.5), 1e-15);
		// Halves round away from zero.
		assertEquals(-3, MathUtil.round(-2.5));
		assertEquals(3, MathUtil.round(2.5));
	}

	@Test
	public void stringMatrixRoundTrip() {
		assertEquals("ab", new CharMatrix("ab").toString());
		// Rows shorter than the widest are padded with spaces, so "x" becomes "x  ".
		CharMatrix m = new CharMatrix(2);
		m.setRow(0, "x");
		m.setRow(1, "abc");
		assertEquals(3, m.cols);
		assertEquals("x  \nabc", m.toString());
	}

	@Test
	public void linearAlgebraThroughDoubleMatrix() throws Exception {
		Matrix a = new Matrix(new double[][] { { 4, 2 }, { 2, 3 } });
		// det = 4·3 - 2·2 = 8, and the inverse is [3 -2; -2 4]/8.
		assertEquals(8.0, a.determinant(), EPS);
		Matrix inv = new Matrix(a.inverse());
		assertEquals(3.0 / 8, inv.real[0][0], EPS);
		assertEquals(-2.0 / 8, inv.real[0][1], EPS);
		// Checking the solution: 4·1.25 + 2·1.5 = 8 and 2·1.25 + 3·1.5 = 7.
		Matrix x = new Matrix(a.toDoubleMatrix().solve(new Matrix(new double[][] { { 8 }, { 7 } })));
		assertEquals(1.25, x.real[0][0], EPS);
		assertEquals(1.5, x.real[1][0], EPS);
		// Inverse and solve leave a's data unchanged.
		assertEquals(4.0, a.real[0][0], 0);
		// With a scalar exponent of 2, the result is a·a, whose top-left entry is 16 + 4 = 20.
		Matrix sq = a.power(Matrix.fromReal(2));
		assertEquals(20.0, sq.real[0][0], EPS);

		// The factor is l11 = √4 = 2, l21 = 2/2 = 1 and l22 = √(3 - 1) = √2.
		DoubleMatrix l = a.cholesky().getFactor();
		assertEquals(2.0, l.getArray()[0][0], EPS);
		assertEquals(1.0, l.getArray()[1][0], EPS);
		assertEquals(Math.sqrt(2), l.getArray()[1][1], EPS);

		// Singular values are the absolute diagonal values in descending order: 4, then 3.
		double[] s = new Matrix(new double[][] { { 3, 0 }, { 0, -4 } }).svd().getSingularValues();
		assertEquals(4.0, s[0], EPS);
		assertEquals(3.0, s[1], EPS);
		// A wide input: U*S*V' gives it back, V is orthogonal, and there are min(m,n) values.
		double[][] wide = { { 1, 2, 3, 4 }, { 5, 6, 7, 8 } };
		SingularValueDecomposition w = new Matrix(wide).svd();
		// V is 4x4 here, so the orthogonality check covers the full square V.
		Jama.Matrix v = jama(w.getV());
		assertEquals(0, jama(w.getU()).times(jama(w.getS())).times(v.transpose()).minus(new Jama.Matrix(wide)).normF(), 1e-12);
		assertEquals(0, v.transpose().times(v).minus(Jama.Matrix.identity(4, 4)).normF(), 1e-12);
		double[] js = new Jama.Matrix(wide).svd().getSingularValues();
		assertArrayEquals(new double[] { js[0], js[1] }, w.getSingularValues(), 1e-12);

		EigenDecomposition e = new Matrix(new double[][] { { 0, 1 }, { -1, 0 } }).eigenDecomposition();
		assertEquals(0.0, e.realEigenvalues()[0], EPS);
		assertEquals(1.0, Math.abs(e.imagEigenvalues()[0]), EPS);
		assertEquals(-e.imagEigenvalues()[0], e.imagEigenvalues()[1], EPS);
	}

	@Test
	public void brentFindsSqrtTwo() {
		double[] lo = { 0, 1 }, hi = { 0, 2 };
		int[] status = new int[2];
		// The root of x² - 2 is searched for in [1, 2], where f goes from -1 to 2, starting at
		// 1.5. The answer is read from lo[1].
		BrentSolver.solve(new UnivariateFunction() {
			public double value(double x) {
				return x * x - 2;
			}
		}, lo, hi, 1.5, 1e-12, 1e-12, status);
		assertEquals(Math.sqrt(2), lo[1], 1e-9);
	}

	@Test
	public void elementwiseProductAndQuotientLeaveOperands() {
		Matrix a = new Matrix(new double[][] { { 6, 8 } });
		Matrix b = new Matrix(new double[][] { { 2, 4 } });
		// Each call returns a new matrix; the last two asserts show the operands are unchanged.
		Matrix p = Matrix.elementwiseProduct(a, b);
		Matrix q = Matrix.elementwiseQuotient(a, b);
		assertEquals(12.0, p.real[0][0], 0);
		assertEquals(32.0, p.real[0][1], 0);
		assertEquals(3.0, q.real[0][0], 0);
		assertEquals(2.0, q.real[0][1], 0);
		assertTrue(a.isEqualTo(new Matrix(new double[][] { { 6, 8 } })));
		assertTrue(b.isEqualTo(new Matrix(new double[][] { { 2, 4 } })));
	}
}
