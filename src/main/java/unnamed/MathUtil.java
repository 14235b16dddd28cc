/*
 * Supplies the elementary functions the interpreter needs. What java.lang.Math offers is passed
 * through, while exp, log, pow, atan and round are built from floor, sqrt and series sums. Each
 * series stops when its term becomes zero or after a fixed count, and NaN, infinities and zero are
 * answered before any series runs.
 */
package unnamed;

/**
 * Static maths helpers. CLDC 1.1's java.lang.Math has no exp, log, pow, atan or round, so they
 * are computed here from what it has.
 */
public class MathUtil {
	public static final double PI = Math.PI;
	private static final double LN2 = 0.6931471805599453;

	public static double abs(double x) {
		return Math.abs(x);
	}

	public static int abs(int x) {
		return Math.abs(x);
	}

	public static double floor(double x) {
		return Math.floor(x);
	}

	public static double ceil(double x) {
		return Math.ceil(x);
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}

	public static double sin(double x) {
		return Math.sin(x);
	}

	public static double cos(double x) {
		return Math.cos(x);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	public static double min(double a, double b) {
		return Math.min(a, b);
	}

	/** Rounds half away from zero. */
	public static long round(double x) {
		// Example: 2.5 gives floor(3.0) = 3, -2.5 gives -floor(3.0) = -3, and 1.4 gives 1.
		return x < 0 ? -(long) Math.floor(-x + 0.5) : (long) Math.floor(x + 0.5);
	}

	public static long toInteger(double x) {
		return round(x);
	}

	/** The larger of the two. */
	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static double copySign(double magnitude, double sign) {
		// Reading the sign bit instead of comparing with zero makes -0.0 count as negative.
		return Double.doubleToLongBits(sign) < 0 ? -Math.abs(magnitude) : Math.abs(magnitude);
	}

	public static double hypot(double a, double b) {
		a = Math.abs(a);
		b = Math.abs(b);
		double big = Math.max(a, b);
		// Zero and infinite inputs return at once, which avoids 0/0 and Inf/Inf below; for (3, 4),
		// big is 4 and small 0.75, so the result is 4*sqrt(1.5625) = 5.
		if (big == 0 || Double.isInfinite(big))
			return big;
		double small = Math.min(a, b) / big;
		return big * Math.sqrt(1 + small * small);
	}

	public static double exp(double x) {
		if (Double.isNaN(x) || x == Double.POSITIVE_INFINITY)
			return x;
		// Beyond these bounds a double overflows to infinity or underflows to zero, so no series
		// is run.
		if (x > 709.8)
			return Double.POSITIVE_INFINITY;
		if (x < -745.2)
			return 0;
		// x = k*ln2 + r with |r| <= ln2/2; exp(r) from its series, then scaled by 2^k.
		long k = round(x / LN2);
		double r = x - k * LN2;
		double term = 1, sum = 1;
		for (int n = 1; n < 25 && term != 0; n++) {
			term *= r / n;
			sum += term;
		}
		for (; k > 0; k--)
			sum *= 2;
		for (; k < 0; k++)
			sum /= 2;
		return sum;
	}

	public static double log(double x) {
		if (Double.isNaN(x) || x < 0)
			return Double.NaN;
		if (x == 0)
			return Double.NEGATIVE_INFINITY;
		if (Double.isInfinite(x))
			return x;
		// x = m * 2^e with m in [sqrt(1/2), sqrt(2)); log(m) = 2*atanh((m-1)/(m+1)).
		int e = 0;
		// Example: 8 is halved three times to 1 with e = 3, so s is 0 and the result is 3*LN2.
		while (x >= 1.4142135623730951) {
			x /= 2;
			e++;
		}
		while (x < 0.7071067811865476) {
			x *= 2;
			e--;
		}
		double s = (x - 1) / (x + 1), s2 = s * s, term = s, sum = 0;
		for (int n = 1; n < 60 && term != 0; n += 2) {
			sum += term / n;
			term *= s2;
		}
		return 2 * sum + e * LN2;
	}

	/** An integer exponent is exact (2^2 is 4); otherwise exp(b*log(a)). */
	public static double pow(double a, double b) {
		// Exponentiation by squaring: for a = 2 and b = -3, n = 3 takes result to 2 and then 2*4 =
		// 8, and the negative exponent returns 1/8. pow(0, -1) therefore gives 1/0, positive
		// infinity.
		if (b == Math.floor(b) && Math.abs(b) < 1e9) {
			long n = (long) Math.abs(b);
			double result = 1, base = a;
			while (n > 0) {
				if ((n & 1) != 0)
					result *= base;
				base *= base;
				n >>= 1;
			}
			return b < 0 ? 1 / result : result;
		}
		// A negative base with a fractional exponent has no real result, so pow(-8, 1/3) is NaN.
		if (a < 0)
			return Double.NaN;
		return exp(b * log(a));
	}

	public static double atan(double x) {
		if (Double.isNaN(x))
			return x;
		if (Math.abs(x) > 1)
			return copySign(PI / 2, x) - atan(1 / x);
		// Two halvings, atan(x) = 2*atan(x/(1+sqrt(1+x^2))), then the series.
		x = x / (1 + Math.sqrt(1 + x * x));
		x = x / (1 + Math.sqrt(1 + x * x));
		double x2 = x * x, term = x, sum = 0;
		for (int n = 1; n < 80 && term != 0; n += 2) {
			sum += term / n;
			term *= -x2;
		}
		return 4 * sum;
	}

	public static double atan2(double y, double x) {
		// For x > 0 no correction is needed, and for x < 0 the result is shifted by pi with the
		// sign of y. With x zero, a zero y gives ±pi when x is -0.0 and y itself otherwise, and
		// any other y gives ±pi/2.
		if (x > 0)
			return atan(y / x);
		if (x < 0)
			return copySign(PI, y) + atan(y / x);
		if (y == 0)
			return Double.doubleToLongBits(x) < 0 ? copySign(PI, y) : y;
		return copySign(PI / 2, y);
	}
}
