/*
 * Replaces each matrix element by its phase angle, wrapped back into a Complex.
 */
package Builtins;

import unnamed.Complex;

public class AngleFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return new Complex(Complex.angle(c));
	}
}
