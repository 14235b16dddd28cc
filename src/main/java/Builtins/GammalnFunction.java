/*
 * Applies SpecialMath.lgamma to the real part only, dropping any imaginary part.
 */
package Builtins;

import unnamed.SpecialMath;
import unnamed.Complex;

public class GammalnFunction extends BScalarFunction{
	public Complex apply(Complex c){
		return new Complex(SpecialMath.lgamma(c.getReal()));
	}
}
