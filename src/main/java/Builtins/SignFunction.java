/*
 * Returns c divided by its magnitude. If that division throws, the result is zero.
 */
package Builtins;

import unnamed.Complex;

public class SignFunction extends BScalarFunction {
   public Complex apply(Complex c) {
       Complex res;
       
       try {
           res = Complex.divide(c,Complex.abs(c));
        } catch (Exception e) {
           res = Complex.ZERO;
       }
       
       return res;
   }
}
