/*
 * Returns 1 when a real value, truncated to a char, is an uppercase or lowercase letter. A nonzero
 * imaginary part always gives 0.
 */
package Builtins;

import unnamed.Complex;

/** 
* Builtin function isletter<p>
*/
public class IsletterFunction extends BScalarFunction{
	public Complex apply(Complex a){
		char c = (char)(int)a.getReal();
		if (a.getImag()!=0){
			return Complex.ZERO;
		} else if (Character.isUpperCase(c)||Character.isLowerCase(c)){
			return Complex.ONE;
		} else {
			return Complex.ZERO;
		}
	}
}
