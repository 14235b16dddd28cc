/*
 * Marks each element with 1 if its real or imaginary part is infinite and 0 otherwise, so NaN
 * gives 0. apply holds the per-element rule, and execute passes this object to applyElementwise
 * with the first input.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

/** 
* Builtin function isinf: marks infinite elements with 1.<p>
*/
public class IsinfFunction extends BuiltinFunction{
	public Complex apply(Complex c){
		if (Double.isInfinite(c.getReal())||Double.isInfinite(c.getImag())){
			return new Complex(1.0);
		} else {
			return new Complex();
		}
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		Matrix[] m = new Matrix[1];
		m[0] = applyElementwise(this, input[0]);
		return m;
	}

}
