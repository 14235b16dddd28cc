/*
 * Supplies the complex tangent, through Complex.tan, as this BScalarFunction's apply.
 */
package Builtins;

import unnamed.Complex;

public class TanFunction extends BScalarFunction {
    public Complex apply(Complex c) {
	return Complex.tan(c);
    }
}
