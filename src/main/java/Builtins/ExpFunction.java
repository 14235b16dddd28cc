/*
 * Takes the complex exponential of each matrix element, one element at a time.
 */
package Builtins;

import unnamed.Complex;

public class ExpFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return Complex.exp(c);
	}
}
