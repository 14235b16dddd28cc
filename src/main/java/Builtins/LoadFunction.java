/*
 * Reads every matrix in a file into the symbol table by calling readMatrix until it reports false,
 * then closes the file and re-enters a block.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.MatrixIO;
import unnamed.SymbolTable;

public class LoadFunction extends BuiltinFunction {
    public MatrixIO matFile;
    
    public LoadFunction() {
       matFile = new MatrixIO();
       functionName = "load";
       minInputs = 1;
       maxInputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
      // Get filename, as save writes it
      String tmp = ((CharMatrix)parameters[0]).toString();
      // A name with no '.' gets ".mat" appended: "data" opens "data.mat", while "data.txt" is used
      // as given.
      tmp = tmp.indexOf('.') == -1 ? tmp.concat(".mat") : tmp;
      
      MatrixIO.initialize();
      if (!matFile.open(tmp,false)) {
        throw new Exception("Can\'t open file:"+tmp);
      }
      
      // Leave Block, so the matrices are bound where save found them
      symbols.exitBlock();
      // The finally closes the file and re-enters a block even when readMatrix throws, so the
      // exitBlock above is always matched.
      try {
          while (matFile.readMatrix(symbols))
              ;
      }
      finally {
          matFile.close();
          // Enter block
          symbols.enterBlock();
      }
      
      return null;
   } 
}
