/*
 * Builds a string from a format and arguments. It copies literal text and replaces each
 * %-specification with the next argument: a string is inserted as-is, and a number is inserted
 * through its toFormattedString form. Width, precision and the conversion letter do not change how
 * a value is printed. Extra arguments are ignored.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SprintfFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) throws Exception {
       String str;
       String fmt;
       Matrix out[] = null;
       int i=0,j=0,idx=1;
       
       // The format must be a CharMatrix string. Each '%' takes the next parameter, starting at
       // index 1.
       if (!(parameters.length == 0 || !(parameters[0] instanceof CharMatrix))) {
         fmt = parameters[0].toString();
         str = "";
         while (i<fmt.length()) {
            // j is the offset of the next '%' relative to i, not an absolute index.
            j = fmt.substring(i).indexOf('%');
            if (j >= 0) {
                str = str + fmt.substring(i).substring(0,j);
                i+=j;
                // Formatting string, copy until formatter
                if (idx < parameters.length) {
                    // A CharMatrix argument is inserted as its whole string.
                    if (parameters[idx] instanceof CharMatrix) {
                        str = str + parameters[idx].toString();
                    } 
                    else {
                        // Only the first element of a numeric argument is printed.
                        str = str + parameters[idx].getComplex(0,0).toFormattedString();
                    }
                    idx++;
                    i++;
                    // Skips flags, width and precision up to a conversion letter: with 2.5,
                    // "a%5.2fb" gives "a" + formatted 2.5 + "b".
                    while (i<fmt.length() && (fmt.charAt(i) != 's' && fmt.charAt(i) != 'f' && fmt.charAt(i) != 'd' && fmt.charAt(i) != 'e' && fmt.charAt(i) != 'g'))
                        i++;
                    // Steps past the conversion letter itself.
                    i++;
                }
                else {
                  // More specifications than arguments raises an exception.
                  throw new Exception("Not enough arguments supplied to sprintf.");
                }
            }
            else {
               // No '%' remains, so the rest is copied literally and the loop ends.
               str=str + fmt.substring(i);
               i=fmt.length();
            }
         }
         out=new Matrix[1];
         out[0] = new CharMatrix(str);
      } 
      else {
         throw new Exception("Wrong paramaters for Function stprintf");
      }

      return out;
   }
}
