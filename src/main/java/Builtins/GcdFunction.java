/*
 * Rounds the real parts of two values to whole numbers and returns their greatest common divisor,
 * computed on absolute values.
 */
package Builtins;

import unnamed.MathUtil;
import unnamed.Complex;

public class GcdFunction extends BScalar2Function{
	/** Compute greatest common divisor. */
	public static long gcd(long a, long b){
		a=Math.abs(a); b=Math.abs(b);
		if (a<b){ long tmp=a; a=b; b=tmp; }
		/** Euclidean algorithm. */
		if (b== 0) return a;
		long rem = 1;
		// For example, a=18, b=12: the remainder 6 gives a=12, b=6, then the remainder 0 leaves
		// a=6. If b is 0, a is returned directly.
		while (rem !=  0){
			rem = a%b;
			a=b; b=rem;
		}
		return a;
	}
	public Complex apply(Complex a, Complex b){
		long aa = MathUtil.round(a.getReal());
		long bb = MathUtil.round(b.getReal());
		return new Complex(gcd(aa, bb));
	}
}
