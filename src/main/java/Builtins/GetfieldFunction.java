/*
 * Returns the field of a struct named by the text of the second argument.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.StructValue;

public class GetfieldFunction extends BuiltinFunction{
	public GetfieldFunction(){
		minInputs = 2;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix struct = input[0];
		// Any first argument that is not a struct falls through to the exception below, whatever
		// the second argument is.
		if (struct instanceof StructValue){
				String field = input[1].toString();
				return new Matrix[]{((StructValue)struct).getField(field)};
		}
		throw new Exception("Parameter to function getfield must be struct.");
	}
}
