/*
 * Maps each matrix element to its absolute value, wrapped back into a Complex.
 */
package Builtins;

import unnamed.Complex;

public class AbsFunction extends BScalarFunction {

	public Complex apply(Complex c) {
		return new Complex(Complex.abs(c));
	}
}
