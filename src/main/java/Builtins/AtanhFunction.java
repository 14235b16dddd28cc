/*
 * Takes the complex inverse hyperbolic tangent of each matrix element, one element at a time.
 */
package Builtins;

import unnamed.Complex;

public class AtanhFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return Complex.atanh(c);
	}
}
