package Builtins;

import unnamed.Complex;

/**
 * Returns the complex sine of the value.
 */
public class SinFunction extends BScalarFunction {
   public Complex apply(Complex c) {
       return Complex.sin(c);
   }
}
