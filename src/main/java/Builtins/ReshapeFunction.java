/*
 * Reorders a matrix into a new row and column count given as a size vector. Elements are copied in
 * column-major order, and character matrices stay character matrices. A wrong argument count or a
 * mismatched element count gives a null result instead of an exception.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class ReshapeFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout)  throws Exception {
       Matrix out[]=new Matrix[1];
       int i;
       
       // Parameters length must equals 2
       if (parameters.length == 2 && parameters[1].cols >= 2) {
           // Only the first two entries of the size vector are read, truncated to int.
           int rows = (int)parameters[1].real[0][0], cols = (int)parameters[1].real[0][1];
           // The new shape must hold exactly as many elements as the input.
           if (rows*cols == parameters[0].numel()) {
               // Keeps the CharMatrix type so that reshaped strings remain strings.
               Matrix m = parameters[0] instanceof CharMatrix ? new CharMatrix(rows,cols) : new Matrix(rows,cols);
               for (i=0;i<rows*cols;i++) {
                  // Linear index i maps to (i%rows, i/rows) in each shape: 2x3 to 3x2 sends source
                  // (0,2) at i=4 to destination (1,1).
                  m.real[i%rows][i/rows] = parameters[0].real[i%parameters[0].rows][i/parameters[0].rows];
                  m.imag[i%rows][i/rows] = parameters[0].imag[i%parameters[0].rows][i/parameters[0].rows];
               }
               out[0] = m;
           } 
           else {
               // A null result here is returned as-is rather than raising an error.
               out = null;            
           }
       }
       else {
           out = null;
       }
       
       return out;
    }
}
