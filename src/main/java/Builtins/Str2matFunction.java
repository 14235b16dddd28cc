/*
 * Stacks string arguments as rows of one character matrix. Each row is padded on the left with
 * spaces to the widest argument, so shorter strings end up right-aligned.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class Str2matFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
          Matrix out[],m;
          CharMatrix mm;
          int i,j,t=0,l=parameters.length;
          
          // t becomes the largest column count among all arguments.
          for (i=0;i<l;i++)
              if (t<parameters[i].cols)
                  t=parameters[i].cols;
          out = new Matrix [ nargout ];
          // One row per argument; with no arguments this is 0x0.
          mm = new CharMatrix(l,t);
          for (i=0;i<l;i++) {
              // Leading spaces (code 32) fill the gap: "ab" beside "abcd" becomes "  ab". Only the
              // first row of each argument is copied.
              for (j=0;j<t-parameters[i].cols;j++)
                  mm.real[i][j]=32;
              for (;j<t;j++)
                  mm.real[i][j]=parameters[i].real[0][j-(t-parameters[i].cols)];
          }
          out[0]=mm;
    
          return out;
    }
}
