/*
 * Builds a new struct from alternating name and value arguments, using each name's string form as
 * the field name.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.StructValue;
import unnamed.SymbolTable;

public class StructFunction extends BuiltinFunction {
	public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       int i;
       StructValue svalue = new StructValue();
       
       // i visits each value; an unpaired trailing name is skipped, so three arguments set only
       // one field.
       for (i=1;i<parameters.length;i+=2) {
           svalue.setField(parameters[i-1].toString(), parameters[i]);
       }
       
       return new Matrix[] {svalue};
    }
}
