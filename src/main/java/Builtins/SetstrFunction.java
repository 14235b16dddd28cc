package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SetstrFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout)  throws Exception {
       Matrix out[];
       CharMatrix m;
       int i,j;
       
       if (parameters.length == 0) {
          throw new Exception("Wrong paramaters for Function findstr");
       }
       else {
          out = new Matrix [ nargout ];
          Matrix mm = parameters[0];
          // Only real parts are copied, into the CharMatrix type that the string builtins test
          // for. Imaginary parts are not copied.
          m=new CharMatrix(mm.rows,mm.cols);
          for (i=0;i<mm.rows;i++)
              for (j=0;j<mm.cols;j++)
                m.real[i][j]=mm.real[i][j];
          out[0] = m;
       }
       return out;
    }
}
