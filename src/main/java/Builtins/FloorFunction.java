/*
 * Floors each part separately, so 1.5-0.5i gives 1-1i.
 */
package Builtins;

import unnamed.MathUtil;
import unnamed.Complex;

/** 
* Round towards negative infinity.<p>
*/
public class FloorFunction extends BScalarFunction{
	public Complex apply(Complex c){
		return new Complex(
			MathUtil.floor(c.getReal()), MathUtil.floor(c.getImag()));
	}
}
