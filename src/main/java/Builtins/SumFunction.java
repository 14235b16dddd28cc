/*
 * Adds up a matrix's entries, real and imaginary parts together, along one dimension. execute
 * picks the dimension, sizes the result as a row or a column, then adds every element into its
 * slot through addToElement.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SumFunction extends BuiltinFunction {

    public SumFunction() {
        functionName = "sum";
        minInputs = 1;
        maxInputs = 2;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout) 
        throws Exception {

        Matrix[] results = new Matrix[1];
        Matrix m = inputs[0];

        // determine dimension
        int dim = 1;
        // A row vector defaults to dim 2, so [1 2 3] sums to 6 instead of staying [1 2 3].
        if((m.rows == 1) && (m.cols > 1)) {
            dim = 2;
        }
        if(inputs.length == 2) {
            // The cast truncates, so a dim of 2.7 acts as 2.
            dim = (int)inputs[1].real[0][0];
        }
        // dimension to add up...
        
        int resRows = 1;
        int resCols = 1;
        
        // A 2x3 input gives 1x3 for dim 1 and 2x1 for dim 2; any other case, such as dim 3, keeps
        // a 1x1 result that totals every entry.
        if((dim == 1) && (m.cols > 1)) {
            resCols = m.cols;
        }
        else if((dim == 2) && (m.rows > 1)) {
            resRows = m.rows;
        }
        // allocate results...
        results[0] = new Matrix(resRows, resCols);
        
        // iterate over elements and add up entries...
        for(int r = 0; r < inputs[0].rows; r++) {
            for(int c = 0; c < inputs[0].cols; c++) {
                int resR = 0;
                int resC = 0;
                if((dim == 1) && (m.cols > 1)) {
                    resC = c; // sum along columns
                }
                else if((dim == 2) && (m.rows > 1)) {
                    resR = r; // sum along rows
                }
                // For [1 2;3 4] with dim 1, column 0 collects 1+3 and column 1 collects 2+4,
                // giving [4 6].
                results[0].addToElement(resR, resC, m.real[r][c], m.imag[r][c]);
            }
        }
        return results;
    }

}
