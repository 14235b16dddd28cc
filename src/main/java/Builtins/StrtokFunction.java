/*
 * Splits a string at the first occurrence of any delimiter character. It returns the text before
 * that point and the remainder, and the remainder keeps the delimiter. With no delimiter present,
 * the whole string is the token and the remainder is empty.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class StrtokFunction extends BuiltinFunction {
 	public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       String str,results,delims;
       Matrix out[];
       int i,j;
       
       // The first parameter must be a CharMatrix string. The default delimiter is a single
       // space.
       if (!(parameters.length == 0 || !(parameters[0] instanceof CharMatrix))) {
          out = new Matrix [ 2 ];
          str = parameters[0].toString();
          // A single space is the delimiter unless a second argument is given.
          delims = " ";
          if (parameters.length > 1) {
             delims="";
             // Delimiters are taken from the character codes in the second argument's first row.
             for (i=0;i<parameters[1].cols;i++)
               delims=delims + (char)parameters[1].real[0][i];
          }
          j=str.length();
          // j ends at the smallest index of any delimiter, or at the string length when none
          // occurs.
          for (i=0;i<delims.length();i++) {
              int l=str.indexOf(delims.charAt(i));
              if (l>=0 && l< j) 
                  j=l;
          }
          // "hello world" gives "hello" and " world"; a leading delimiter, as in " ab", gives an
          // empty token.
          out[0]= new CharMatrix(str.substring(0,j));
          out[1]= new CharMatrix(str.substring(j));
       } 
       else {
          throw new Exception("Wrong paramaters for Function strtok");
       }

      return out;
   }
}
