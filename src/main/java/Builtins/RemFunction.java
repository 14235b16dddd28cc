/*
 * Computes a remainder element by element. It truncates the complex quotient x/y toward zero in
 * each part and subtracts y times that from x. A scalar y applies to every element of x; otherwise
 * the sizes must match.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class RemFunction extends BuiltinFunction {
    public RemFunction() {
       functionName = "rem";
       minInputs = 2;
       maxInputs = 2;
       maxOutputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       Matrix x=parameters[0], y=parameters[1], out[] = new Matrix[1];
       int i,j;

       // The output always takes x's shape, so a scalar x with a non-scalar y is rejected unless y
       // is scalar.
       if (y.isScalar() || (x.rows == y.rows && x.cols == y.cols)) {
           out[0] = new Matrix(x.rows,x.cols);
           for (i=0;i<x.rows;i++)
               for (j=0;j<x.cols;j++) {
                   Complex y1 = y.isScalar() ? y.getComplex(0,0) : y.getComplex(i,j);
                   
                   // A zero divisor yields NaN for the real part instead of dividing.
                   if (y1.getReal() == 0 && y1.getImag() == 0) {
                       out[0].real[i][j] = Double.NaN;
                   }
                   else {
                    Complex x1 = x.getComplex(i,j);
                    Complex z = Complex.divide(x1,y1),z2;
                    // Truncates the real part of the quotient toward zero: 7/-2 = -3.5 becomes -3.
                    z = z.getReal() > 0 ? (new Complex(Math.floor(z.getReal()),z.getImag())) : (new Complex(Math.ceil(z.getReal()),z.getImag()));
                    // The imaginary part is truncated the same way; 7 - (-2)(-3) gives a remainder
                    // of 1.
                    z2 = z.getImag() > 0 ? (new Complex(z.getReal(),Math.floor(z.getImag()))) : (new Complex(z.getReal(),Math.ceil(z.getImag())));
                    out[0].setComplex(i,j,Complex.subtract(x1, Complex.multiply(y1, z2)));
                   }
               }
       }
       else {
           // Sizes differ and y is not scalar.
           throw new Exception("x and y must be same size.");
       }
       
       return out;
    }
}
