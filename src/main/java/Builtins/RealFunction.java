/*
 * Maps a complex value to its real part, with zero as the imaginary part.
 */
package Builtins;

import unnamed.Complex;

public class RealFunction extends BScalarFunction {
    public Complex apply(Complex c) {
        return new Complex(c.getReal(), 0);
    }
}
