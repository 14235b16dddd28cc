package Builtins;

import unnamed.Complex;
import unnamed.MathUtil;

public class RoundFunction extends BScalarFunction {
    /**
     * Rounds the real and imaginary parts independently of each other.
     */
    public Complex apply(Complex c) {
        return new Complex(MathUtil.round(c.getReal()), MathUtil.round(c.getImag()));
    }
}
