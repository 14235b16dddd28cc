/*
 * Divides element by element, broadcasting a scalar on either side. Two non-scalar operands must
 * have the same size.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class RdivideFunction extends BuiltinFunction {
    public RdivideFunction() {
       functionName = "rdivide";
       minInputs = 2;
       maxInputs = 2;
       maxOutputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
        Matrix out[]=new Matrix[nargout];
        Matrix x=parameters[0],m=parameters[1];
        int i,j;
        
        // A scalar divisor is handed to Matrix.divide as one complex value.
        if (m.isScalar()) {
            out[0]=x.divide(m.getComplex(0,0));
        } 
        else if (x.isScalar()) {
            // A scalar numerator is divided by each element of m, and the result takes m's shape.
            Complex complex=x.getComplex(0,0);
            out[0] = new Matrix(m.rows,m.cols);
            for (i=0;i<m.rows;i++)
                for (j=0;j<m.cols;j++) {
                    out[0].setComplex(i,j,Complex.divide(complex,m.getComplex(i,j)));
                }
        }
        else if (!Matrix.sameSize(x,m)) {
            // Two non-scalars of different sizes are rejected before any division.
            throw new Exception("Matrix dimensions must agree");
        }
        else {
            out[0]=Matrix.elementwiseQuotient(x,m);
        }
        
        return out;
    }
}
