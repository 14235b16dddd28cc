/*
 * Applies SpecialMath.gamma to the real part only, dropping any imaginary part.
 */
package Builtins;

import unnamed.SpecialMath;
import unnamed.Complex;

public class GammaFunction extends BScalarFunction{
	public Complex apply(Complex c){
		return new Complex(SpecialMath.gamma(c.getReal()));
	}
}
