package Builtins;

import unnamed.Complex;

public class SqrtFunction extends BScalarFunction {
   public Complex apply(Complex c) {
       return Complex.sqrt(c);
   }
}
