/*
 * Writes every symbol-table entry to a .mat file through MatrixIO. It steps out of the current
 * block while it enumerates and looks up names. Each exit path re-enters the block, including the
 * failed-open branch and the finally clause.
 */
package Builtins;

import java.util.Enumeration;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.MatrixIO;
import unnamed.SymbolTable;

public class SaveFunction extends BuiltinFunction {
    /**
     * A single MatrixIO instance is reused across calls to this builtin.
     */
    public MatrixIO matFile;
    
    public SaveFunction() {
       matFile = new MatrixIO();
       functionName = "save";
       minInputs = 1;
       maxInputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
      // Leave Block First
      symbols.exitBlock();
      
      // Get filename
      String tmp = ((CharMatrix)parameters[0]).toString();
      // Adds ".mat" only when the name has no dot: "data" becomes "data.mat", while "a.b" is kept.
      tmp = tmp.indexOf('.') == -1 ? tmp.concat(".mat") : tmp;
      
      // Save everything in .mat file
      MatrixIO.initialize();
      // On open failure the block is re-entered before throwing, matching the finally path used
      // once writing has begun.
      if (!matFile.open(tmp,true)) {
        symbols.enterBlock();
        throw new Exception("Can\'t open file:"+tmp);
      }
      // Names and lookups come from the block state left by exitBlock.
      Enumeration e = symbols.getNames();
      try {
      while (e.hasMoreElements()) {
          tmp = (String)e.nextElement();
          matFile.writeMatrix(tmp,symbols.lookup(tmp));
      }
      } finally {
      // Enter block, before close, which throws when a write failed
      symbols.enterBlock();
      matFile.close();
      }
      
      // Produces no output values.
      return null;
   } 
}
