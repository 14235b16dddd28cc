/*
 * Sorts a copied matrix in ascending order of squared magnitude, re²+im². It uses bubble-sort
 * passes that repeat until a pass makes no swap. A row vector is sorted along its single row; any
 * other shape, including a single column, has each column sorted on its own. Negative values sort
 * by absolute value, so [-5 1] becomes [1 -5]. Because only a strict less-than swaps, equal
 * magnitudes keep their order.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SortFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
       Matrix mm[] = new Matrix[1],m;
       int i,j;
       double tmp,tmpImag;
       boolean swapped;
       double mod,pmod;

      if (parameters.length > 0) {
          // Sorting works on the copy, so parameters[0] is not reordered.
          m = parameters[0].copy(); // Make a clone of the matrix
          // A 1xN input is sorted along the row; every other shape goes column by column.
          if (m.rows == 1) {
              // Sort a row vector
              swapped = true;
              while (swapped) {
                  swapped = false;
                  // pmod holds the squared magnitude of the element just before i.
                  pmod = m.real[0][0]*m.real[0][0]+m.imag[0][0]*m.imag[0][0];
                  for (i=1;i<m.cols;i++) {
                      mod = m.real[0][i]*m.real[0][i]+m.imag[0][i]*m.imag[0][i];
                      // After a swap pmod is left unchanged, since the larger value moved to i: [3
                      // -1 2] becomes [-1 3 2], then [-1 2 3].
                      if (mod < pmod) {
                          tmp = m.real[0][i-1];
                          tmpImag = m.imag[0][i-1];
                          m.real[0][i-1] = m.real[0][i];
                          m.imag[0][i-1] = m.imag[0][i];
                          m.real[0][i] = tmp;
                          m.imag[0][i] = tmpImag;
                          swapped = true;
                      }
                      else {
                          // No swap, so the current element becomes the new comparison base.
                          pmod = mod;
                      }
                  }
              }
          }
          else {
              // Sort columns
              for (i=0;i<m.cols;i++) {
                  // Each column repeats passes until one pass swaps nothing.
                  swapped = true;
                  while (swapped) {
                    swapped=false;
                    pmod = m.real[0][i]*m.real[0][i]+m.imag[0][i]*m.imag[0][i];
                    for (j=1;j<m.rows;j++) {
                      mod = m.real[j][i]*m.real[j][i]+m.imag[j][i]*m.imag[j][i];
                      if (mod < pmod) {
                          tmp = m.real[j-1][i];
                          tmpImag = m.imag[j-1][i];
                          m.real[j-1][i] = m.real[j][i];
                          m.imag[j-1][i] = m.imag[j][i];
                          m.real[j][i] = tmp;
                          m.imag[j][i] = tmpImag;
                          swapped = true;
                      }
                      else {
                          pmod = mod;
                      }
                    }
                  }
              }
          }
          mm[0] = m;
      } 
      else {
          // Without arguments the result is null instead of an exception.
          mm = null;
      }

      return mm;
   }
}
