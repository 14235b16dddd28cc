/*
 * Approximates a real number by a fraction. It expands the number's continued fraction one term at
 * a time and re-evaluates the convergent after each term. Expansion stops when the convergent is
 * within the tolerance or after 20 terms. The result is returned as one value, or as a separate
 * numerator and denominator.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.MathUtil;
import unnamed.SymbolTable;

public class RatFunction extends BuiltinFunction {
    /**
     * Takes the value and an optional tolerance, and can return up to two outputs.
     */
    public RatFunction() {
       minInputs = 1;
       maxInputs = 2;
       maxOutputs = 2;
    }
    
    // Evaluates the continued fraction terms[0..nterms] as out[0]/out[1]
    public void evaluateContinuedFraction(double terms[], int nterms, double out[]) {
        // Folds from the last term back to the first, keeping numerator y over denominator dy; for
        // terms {3,7} it starts at 7/1, then 3*7+1 over 7 gives 22/7.
        double y=terms[nterms];
        double dy=1,t;
        int i;
        
        for (i=nterms-1;i>=0;i--) {
            t = terms[i]*y + dy;
            dy = y;
            y = t;
        }
        out[0] = y; out[1] = dy;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) {
        double y = parameters[0].real[0][0], sign=1, tol=1.e-6;
        int MAXTERMS = 20, nterms=0;
        double temp, terms[]=new double[MAXTERMS], z[] = new double[MAXTERMS];
        double out[] = new double[2];
        
        if (y < 0) {
            sign = -1; y = -y;
        }
        if (parameters.length > 1) {
            tol = parameters[1].real[0][0];
        }
        // The tolerance is relative to the magnitude: for the default 1e-6 and an input of 50,
        // convergents must come within 5e-5.
        tol *= y;
        
        // The first convergent is the integer part over 1, so an input that is already an integer
        // stops here.
        z[0] = y; temp = Math.abs(y - (terms[0] = MathUtil.floor(y))); 
        evaluateContinuedFraction(terms,0,out);
        nterms++;
        // Expand the continued fraction until the approximation is close enough
        while (temp > tol && nterms < MAXTERMS) {
            // Each new term is the floor of the reciprocal of the previous remainder, e.g. pi
            // gives 3, then 1/0.14159 ≈ 7.06 gives 7.
            z[nterms] = 1./(z[nterms-1] - terms[nterms-1]);
            terms[nterms] = MathUtil.floor(z[nterms]);
            evaluateContinuedFraction(terms,nterms,out);
            temp = Math.abs(y - out[0]/out[1]);
            nterms++;
        }
        
        // The sign goes only onto the numerator, so the denominator stays positive.
        out[0] *= sign;
        if (nargout == 1) {
            return new Matrix[] { Matrix.fromReal(out[0]/out[1]) };
        }
        else {
            return new Matrix[] { Matrix.fromReal(out[0]), Matrix.fromReal(out[1]) };
        }
    }
}
