/*
 * Sets the global compact display flag from a format name compared without case. short turns the
 * flag on, long turns it off, and any other name throws.
 */
package Builtins;

import garrania.FnattLab;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

/** 
* Function that controls the screen output format of matrices.<p>
*/
public class FormatFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		// With no argument the flag is unchanged, and null is returned in every case.
		if (input.length>0){
			String type = ((CharMatrix)input[0]).toString();
			if (type.equalsIgnoreCase("short")){
				FnattLab.compactDisplay=true;
			} else if (type.equalsIgnoreCase("long")){
				FnattLab.compactDisplay=false;
			} else {
				throw new Exception("Illegal format specified.");
			}
		}
		return null;
	}
}
