/*
 * Reads numbers from the first string argument by repeatedly walking the format given as the
 * second. Each complete walk of the format is one pass, and the values read in that pass become
 * one column of the result. Literal format text must match the input exactly. Each %-specification
 * reads one number, whatever its conversion letter. Scanning stops at the first mismatch or at the
 * end of the input.
 */
package Builtins;

import java.util.Vector;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class SscanfFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       String str,fmt;
       Matrix out[] = null;
       int i=0,j=0,idx=1;
       
       // Both the input text and the format must be CharMatrix strings.
       if (parameters.length < 2 || !(parameters[0] instanceof CharMatrix) || !(parameters[1] instanceof CharMatrix)) {
             throw new Exception("Wrong parameters for Function sscanf");
       }
       else {
          str = parameters[0].toString();
          fmt = parameters[1].toString();
          // passes holds one Vector of Doubles per walk of the format; pass is the Vector being
          // filled.
          Vector pass,passes = new Vector();
          Matrix m;
          out=new Matrix[1];
          pass = new Vector();
          passes.addElement(pass);
          i=0;j=0;
          idx = 0;
          while (i<fmt.length()) {
             // k is the offset of the next '%' from i; 0 means the format is at a specification.
             int k=fmt.substring(i).indexOf('%');
             if (k >= 0) {
               // Literal text before '%' must match the input exactly at position j; input that ends
               // first stops the scan.
               if (k==0 || (j+k<=str.length() && fmt.substring(i,i+k).equals(str.substring(j,j+k)))) {
                   // Literal text before the '%' matched, so the input and format advance
                   // together.
                   j+=k;
                   i+=k;
                   int l;
                   // Leading spaces, tabs and line breaks before a number are skipped.
                   for (l=j;l<str.length() && (str.charAt(l) == ' ' || str.charAt(l) == '\n' || str.charAt(l) == '\t' || str.charAt(l) == '\r');l++);
                   if (l<str.length()) {
                     // A number is looked for in at most the next 20 characters of input.
                     int t,ll=l+20;
                     if (ll >= str.length()) ll=str.length();
                     Double v = null;
                     t=ll;
                     // Take the longest prefix (up to 20 chars) that parses as a number
                     while (v==null && t>l) {
                       // Trailing spaces or tabs are trimmed before parsing is tried: in "12 abc",
                       // "12 abc", "12 ab" and "12 a" fail, the space is skipped, and "12" parses.
                       if (str.charAt(t-1) != ' ' && str.charAt(t-1) != '\t') {
                          try {
                            v=Double.valueOf(str.substring(l,t));
                          } catch (Exception e) {
                              t--;
                          }
                       }
                       else {
                          t--;
                       }
                     }
                     // On success the input resumes after the number and the format skips past the
                     // conversion letter.
                     if (v!=null) {
                        j=t;
                        pass.addElement(v);
                        i++;
                        while (i<fmt.length() && (fmt.charAt(i) != 's' && fmt.charAt(i) != 'f' && fmt.charAt(i) != 'd' && fmt.charAt(i) != 'e' && fmt.charAt(i) != 'g'))
                            i++;  // Assumes correct fmt
                        i++;     
                        // The end of the format starts a new pass from its beginning, for example
                        // "%d" on "1 2 3" reads one value per pass.
                        if (i>=fmt.length()) {
                            // Repeat 
                            i=0;
                            pass=new Vector();
                            passes.addElement(pass);
                        }
                     }
                     else
                       break;
                   }
                   else
                     break;
               }
               else {
                 break;
               }
             }
             else if (j+(fmt.length()-i) <= str.length()) {
               // Trailing literal text after the last specification must also match before a new
               // pass begins.
               if (fmt.substring(i).equals(str.substring(j,j+(fmt.length()-i)))) {
                   j+=fmt.length()-i;
                   i=0;
                   pass=new Vector();
                   passes.addElement(pass);
               }
               else
                 break;
             }
             else
               break;
          }
          
          // Only the last pass is dropped, and only when shorter than the one before: for "%d" on
          // "1 2 3" the empty fourth pass goes, giving a 1x3 row.
          if (passes.size()>1) {
             if (((Vector)passes.elementAt(passes.size()-1)).size()<((Vector)passes.elementAt(passes.size()-2)).size())
                 passes.removeElementAt(passes.size()-1);
          }
          
          // Rows come from the size of the last pass kept, and columns from the number of passes.
          m=new Matrix(((Vector)passes.elementAt(passes.size()-1)).size(),passes.size());
          for (i=0;i<m.cols;i++) {
            pass=(Vector)passes.elementAt(i);
            for (j=0;j<m.rows;j++)
              m.real[j][i] = ((Double)pass.elementAt(j)).doubleValue();
          }
          out[0]=m;
       } 
       
       return out;
    }
}
