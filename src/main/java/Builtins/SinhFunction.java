package Builtins;

import unnamed.Complex;

/**
 * Returns the complex hyperbolic sine of the value.
 */
public class SinhFunction extends BScalarFunction {
   public Complex apply(Complex c) {
       return Complex.sinh(c);
   }
}
