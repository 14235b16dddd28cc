/*
 * Replaces each occurrence of a search string with a replacement. It scans left to right and
 * resumes after each match, so matches never overlap and inserted text is never rescanned.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class StrrepFunction extends BuiltinFunction {
	public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       String str,search,repl;
       Matrix out[];
       int i,j;
       
       // All three parameters must be CharMatrix strings.
       if (parameters.length == 3 && parameters[0] instanceof CharMatrix && parameters[1] instanceof CharMatrix && parameters[2] instanceof CharMatrix) {
          str = parameters[0].toString();
          search =  parameters[1].toString();
          repl = parameters[2].toString();
          out=new Matrix[1];
          String result="";
          i=0;j=0;
          while (i<str.length()) {
             // k is relative to i, the first character not yet copied.
             int k=str.substring(i).indexOf(search);
             // An empty search string would never advance, so it matches nothing
             if (k >= 0 && search.length() > 0) {
                result=result + str.substring(i).substring(0,k) + repl;
                // Jumping past the whole match is what keeps matches from overlapping: "aaa" with
                // "aa"→"b" gives "ba".
                i=i+k+search.length();
             }
             else {
               // No further match (or an empty search string), so the rest is copied unchanged.
               result=result + str.substring(i);
               i=str.length();
             }
          }
          out[0]=new CharMatrix(result);
       } 
       else {
          throw new Exception("Wrong paramaters for Function strrep");
       }

       return out;
    }
}
