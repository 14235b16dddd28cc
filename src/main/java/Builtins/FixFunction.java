/*
 * Rounds each part toward zero: positive parts are floored and the rest ceiled, so -2.7 gives -2.
 */
package Builtins;

import unnamed.MathUtil;
import unnamed.Complex;

public class FixFunction extends BScalarFunction{
	public Complex apply(Complex a) {
		double real = a.getReal(); real = real>0?MathUtil.floor(real): MathUtil.ceil(real);
		double imag = a.getImag(); imag = imag>0?MathUtil.floor(imag): MathUtil.ceil(imag);
		return new Complex(real, imag);
	}
}
