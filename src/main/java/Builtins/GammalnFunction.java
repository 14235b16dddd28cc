package Builtins;

import unnamed.SpecialMath;
import unnamed.Complex;

public class GammalnFunction extends BScalarFunction{
	public Complex evaluate(Complex c){
		// Only the real part is used; the imaginary part is dropped.
		return new Complex(SpecialMath.lgamma(c.getReal()));
	}
}
