/*
 * Takes the complex inverse hyperbolic sine of each matrix element, one element at a time.
 */
package Builtins;

import unnamed.Complex;

public class AsinhFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return Complex.asinh(c);
	}
}
