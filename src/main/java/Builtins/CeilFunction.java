/*
 * Rounds the real and imaginary parts of each element up, each on its own.
 */
package Builtins;

import unnamed.MathUtil;
import unnamed.Complex;

public class CeilFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return new Complex(MathUtil.ceil(c.getReal()), MathUtil.ceil(c.getImag()));
	}
}
