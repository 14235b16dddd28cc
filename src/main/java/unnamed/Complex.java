/*
 * Holds a complex number as two final doubles, with static arithmetic, elementary functions,
 * formatting and parsing that each return a new value. Most functions first test for a real
 * argument inside their real domain and return a purely real result from Math, MathUtil or
 * SpecialMath. Other arguments go through complex identities, mostly built on the private
 * principal log.
 */
package unnamed;

/**
 * Immutable complex value. A real input in the real domain of a function gives a real result.
 */
public class Complex {
	public static final Complex I = new Complex(0, 1);
	public static final Complex ZERO = new Complex(0, 0);
	public static final Complex ONE = new Complex(1, 0);
	private static final DecimalFormatter SHORT = new DecimalFormatter("#.####");

	private final double re;
	private final double im;

	public Complex() {
		this(0, 0);
	}

	public Complex(double re) {
		this(re, 0);
	}

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double getReal() {
		return re;
	}

	public double getImag() {
		return im;
	}

	public boolean equalTo(Complex c) {
		// Compares exactly, with no tolerance: NaN parts never compare equal, and 0.0 equals -0.0.
		return re == c.re && im == c.im;
	}

	/** Full precision, as the long format prints it. */
	public String toString() {
		if (im == 0)
			return String.valueOf(re);
		// Example: 1-2i prints as "1.0-2.0i"; the sign is written separately and the imaginary
		// part as its absolute value.
		return re + (im < 0 ? "-" : "+") + Math.abs(im) + "i";
	}

	/** Short form, about four decimals. */
	public String toFormattedString() {
		if (im == 0)
			return shortForm(re);
		return shortForm(re) + (im < 0 ? "-" : "+") + shortForm(Math.abs(im)) + "i";
	}

	private static String shortForm(double x) {
		if (Double.isNaN(x))
			return "NaN";
		if (Double.isInfinite(x))
			return x > 0 ? "Inf" : "-Inf";
		// Values of 1e9 or more in magnitude, or nonzero values below 1e-4, keep Java's full form
		// such as "1.0E-5". Other values are rounded to four decimals, so 3.14159 gives "3.1416".
		if (Math.abs(x) >= 1e9 || (x != 0 && Math.abs(x) < 1e-4))
			return String.valueOf(x);
		return SHORT.format(x);
	}

	public static double abs(Complex c) {
		return MathUtil.hypot(c.re, c.im);
	}

	public static double angle(Complex c) {
		return MathUtil.atan2(c.im, c.re);
	}

	public static Complex conj(Complex c) {
		return new Complex(c.re, -c.im);
	}

	public static Complex add(Complex a, Complex b) {
		return new Complex(a.re + b.re, a.im + b.im);
	}

	public static Complex subtract(Complex a, Complex b) {
		return new Complex(a.re - b.re, a.im - b.im);
	}

	public static Complex multiply(Complex a, Complex b) {
		// Two real factors give a purely real product, so a zero imaginary part is never computed
		// from Inf or NaN terms.
		if (a.im == 0 && b.im == 0)
			return new Complex(a.re * b.re);
		return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
	}

	public static Complex divide(Complex a, Complex b) {
		// A real divisor divides each part directly, so a real zero divisor gives Inf or NaN
		// instead of throwing. Otherwise the numerator is multiplied by b's conjugate and divided
		// by |b|^2, so (1+2i)/(1+i) gives 1.5+0.5i.
		if (b.im == 0)
			return new Complex(a.re / b.re, a.im / b.re);
		double den = b.re * b.re + b.im * b.im;
		return new Complex((a.re * b.re + a.im * b.im) / den, (a.im * b.re - a.re * b.im) / den);
	}

	public static Complex divide(Complex a, double d) {
		// Unlike the complex divide, a zero double divisor throws.
		if (d == 0)
			throw new ArithmeticException("Divide by zero.");
		return new Complex(a.re / d, a.im / d);
	}

	private static Complex log(Complex c) {
		// Principal log: ln|c| plus i times the angle from atan2.
		return new Complex(MathUtil.log(abs(c)), angle(c));
	}

	/** A real base >= 0 with a real exponent, or an integer exponent, stays exact. */
	public static Complex pow(Complex a, Complex b) {
		if (b.im == 0) {
			if (a.im == 0 && a.re >= 0)
				return new Complex(MathUtil.pow(a.re, b.re));
			// An integer exponent below 1e9 in magnitude uses repeated squaring: (-2)^3 first sets
			// result to -2 and base to 4, then result to -8. A negative exponent takes the
			// reciprocal of that product.
			if (b.re == Math.floor(b.re) && Math.abs(b.re) < 1e9) {
				long n = (long) Math.abs(b.re);
				Complex result = ONE, base = a;
				while (n > 0) {
					if ((n & 1) != 0)
						result = multiply(result, base);
					base = multiply(base, base);
					n >>= 1;
				}
				return b.re < 0 ? divide(ONE, result) : result;
			}
		}
		// A zero base reaches this line only with a complex exponent, because a real exponent is
		// handled above. It gives 0 for a positive real part and +Inf otherwise.
		if (a.re == 0 && a.im == 0)
			return b.re > 0 ? ZERO : new Complex(Double.POSITIVE_INFINITY);
		// Remaining cases, such as (-1)^0.5, use exp(b log a), which gives about i.
		return exp(multiply(b, log(a)));
	}

	public static Complex exp(Complex c) {
		double e = MathUtil.exp(c.re);
		if (c.im == 0)
			return new Complex(e);
		return new Complex(e * Math.cos(c.im), e * Math.sin(c.im));
	}

	public static Complex sqrt(Complex c) {
		if (c.im == 0 && c.re >= 0)
			return new Complex(Math.sqrt(c.re));
		// Otherwise the principal root is built from |c|: sqrt(-4) has r 4, real part 0 and
		// imaginary part 2, and the imaginary sign follows c.im.
		double r = abs(c);
		double re = Math.sqrt((r + c.re) / 2);
		double im = Math.sqrt((r - c.re) / 2);
		return new Complex(re, c.im < 0 ? -im : im);
	}

	public static Complex sin(Complex c) {
		if (c.im == 0)
			return new Complex(Math.sin(c.re));
		return new Complex(Math.sin(c.re) * SpecialMath.cosh(c.im),
				Math.cos(c.re) * SpecialMath.sinh(c.im));
	}

	public static Complex cos(Complex c) {
		if (c.im == 0)
			return new Complex(Math.cos(c.re));
		return new Complex(Math.cos(c.re) * SpecialMath.cosh(c.im),
				-Math.sin(c.re) * SpecialMath.sinh(c.im));
	}

	public static Complex tan(Complex c) {
		if (c.im == 0)
			return new Complex(Math.tan(c.re));
		return divide(sin(c), cos(c));
	}

	public static Complex sinh(Complex c) {
		if (c.im == 0)
			return new Complex(SpecialMath.sinh(c.re));
		return new Complex(SpecialMath.sinh(c.re) * Math.cos(c.im),
				SpecialMath.cosh(c.re) * Math.sin(c.im));
	}

	public static Complex cosh(Complex c) {
		if (c.im == 0)
			return new Complex(SpecialMath.cosh(c.re));
		return new Complex(SpecialMath.cosh(c.re) * Math.cos(c.im),
				SpecialMath.sinh(c.re) * Math.sin(c.im));
	}

	public static Complex tanh(Complex c) {
		if (c.im == 0)
			return new Complex(SpecialMath.tanh(c.re));
		return divide(sinh(c), cosh(c));
	}

	public static Complex asin(Complex c) {
		// Inside [-1, 1] the real asin comes from atan2(x, sqrt(1 - x^2)), which stays defined at
		// x = 1 and x = -1.
		if (c.im == 0 && Math.abs(c.re) <= 1)
			return new Complex(MathUtil.atan2(c.re, Math.sqrt(1 - c.re * c.re)));
		// -i log(iz + sqrt(1 - z^2))
		Complex w = log(add(multiply(I, c), sqrt(subtract(ONE, multiply(c, c)))));
		return new Complex(w.im, -w.re);
	}

	public static Complex acos(Complex c) {
		if (c.im == 0 && Math.abs(c.re) <= 1)
			return new Complex(MathUtil.atan2(Math.sqrt(1 - c.re * c.re), c.re));
		// -i log(z + i sqrt(1 - z^2))
		Complex w = log(add(c, multiply(I, sqrt(subtract(ONE, multiply(c, c))))));
		return new Complex(w.im, -w.re);
	}

	public static Complex atan(Complex c) {
		if (c.im == 0)
			return new Complex(MathUtil.atan(c.re));
		// (i/2) (log(1 - iz) - log(1 + iz))
		Complex iz = multiply(I, c);
		Complex w = subtract(log(subtract(ONE, iz)), log(add(ONE, iz)));
		return new Complex(-w.im / 2, w.re / 2);
	}

	public static Complex asinh(Complex c) {
		if (c.im == 0)
			return new Complex(SpecialMath.asinh(c.re));
		return log(add(c, sqrt(add(multiply(c, c), ONE))));
	}

	public static Complex acosh(Complex c) {
		if (c.im == 0 && c.re >= 1)
			return new Complex(MathUtil.log(c.re + Math.sqrt(c.re * c.re - 1)));
		return log(add(c, multiply(sqrt(add(c, ONE)), sqrt(subtract(c, ONE)))));
	}

	public static Complex atanh(Complex c) {
		if (c.im == 0 && Math.abs(c.re) < 1)
			return new Complex(MathUtil.log((1 + c.re) / (1 - c.re)) / 2);
		// Outside (-1, 1) the complex form applies: atanh(2) gives (ln 3)/2 - (pi/2)i, because
		// log(-1) is i pi.
		Complex w = subtract(log(add(ONE, c)), log(subtract(ONE, c)));
		return new Complex(w.re / 2, w.im / 2);
	}

	/** Reads "3", "-2.5e3", "2i", "i", "1+2i" or "1 - 2i"; anything else throws. */
	public static Complex parse(String s) throws NumberFormatException {
		// Spaces are removed first, so "1 - 2i" is read as "1-2i".
		StringBuffer b = new StringBuffer();
		for (int k = 0; k < s.length(); k++)
			if (s.charAt(k) != ' ')
				b.append(s.charAt(k));
		String t = b.toString();
		int last = t.length() - 1;
		// Without a trailing i or j the whole text goes to Double.parseDouble, which throws on an
		// empty string.
		if (last < 0 || (t.charAt(last) != 'i' && t.charAt(last) != 'j'))
			return new Complex(Double.parseDouble(t));
		int split = last;
		// Scans back for the sign that starts the imaginary part and skips an exponent sign after
		// e or E: "1+2i" splits at 1, while "2i" and "1e-3i" run to 0.
		while (split > 0 && !((t.charAt(split) == '+' || t.charAt(split) == '-')
				&& t.charAt(split - 1) != 'e' && t.charAt(split - 1) != 'E'))
			split--;
		String imag = t.substring(split, last);
		// An empty or bare "+" part means 1 and a bare "-" means -1, so "i" reads as 0+1i and "-i"
		// as 0-1i.
		double im = imag.equals("") || imag.equals("+") ? 1
				: imag.equals("-") ? -1 : Double.parseDouble(imag);
		return new Complex(split == 0 ? 0 : Double.parseDouble(t.substring(0, split)), im);
	}
}
