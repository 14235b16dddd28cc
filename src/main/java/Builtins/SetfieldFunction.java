/*
 * Sets one named field on a struct argument and returns that same object. The field name is the
 * second argument's string form, and the value is the third argument.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.StructValue;
import unnamed.SymbolTable;

public class SetfieldFunction extends BuiltinFunction {
    public SetfieldFunction() {
       minInputs = 3;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout)  throws Exception {
        Matrix x = parameters[0];
        
        // Only StructValue arguments accept a field; anything else raises an exception.
        if (x instanceof StructValue) {
            ((StructValue)x).setField(parameters[1].toString(),parameters[2]);
        }
        else {
            throw new Exception("Parameter to function setfield must be struct.");
        }
        
        // Returns the very object that setField changed, not a new struct.
        return new Matrix[] {x};
    }
}
