/*
 * Takes the complex inverse hyperbolic cosine of each matrix element, one element at a time.
 */
package Builtins;

import unnamed.Complex;

public class AcoshFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return Complex.acosh(c);
	}
}
