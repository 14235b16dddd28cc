/*
 * Supplies the complex hyperbolic tangent, through Complex.tanh, as this BScalarFunction's apply.
 */
package Builtins;

import unnamed.Complex;

public class TanhFunction extends BScalarFunction {
    public Complex apply(Complex c) {
	return Complex.tanh(c);
    }
}
