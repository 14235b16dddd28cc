/*
 * Takes the complex cosine of each matrix element, one element at a time.
 */
package Builtins;

import unnamed.Complex;

public class CosFunction extends BScalarFunction {
	public Complex apply(Complex c) {
		return Complex.cos(c);
	}
}
