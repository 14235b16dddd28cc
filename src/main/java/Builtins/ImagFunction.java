package Builtins;

import unnamed.Complex;

/** 
* Imaginary part of complex number.<p>
*/
public class ImagFunction extends BScalarFunction{
	public Complex apply(Complex c){
		// Returns the imaginary part as a real number: 3+4i gives 4.
		return new Complex(c.getImag(), 0);
	}
}
