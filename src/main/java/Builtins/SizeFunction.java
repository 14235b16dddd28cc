/*
 * Reports a matrix's dimensions. With one argument it returns rows and columns, either as two
 * outputs or as a 1x2 row. With a dimension argument it returns a single count.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SizeFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) {
       Matrix out[],m=parameters[0];
       
       if (parameters.length == 1) {
           // Exactly two requested outputs split the dimensions; any other count gets the row
           // vector.
           if (nargout == 2) {
               out=new Matrix[2];
               out[0]=Matrix.fromReal(m.rows);
               out[1]=Matrix.fromReal(m.cols);
           }
           else {
               // Builds [rows cols] as real values.
               Matrix size=new Matrix(1,2);
               size.setComplex(0,0,new Complex(m.rows,0));
               size.setComplex(0,1,new Complex(m.cols,0));
               out=new Matrix[1];
               out[0]=size;
           }
       }
       else 
       { 
           // The dimension argument is truncated to int.
           int rc=(int)parameters[1].real[0][0];
           out=new Matrix[1];
           // Only 1 selects rows; 2, 3 or any other value gives the column count.
           out[0]=Matrix.fromReal(rc==1 ? m.rows : m.cols);           
       }

       return out;
    }
}
