/*
 * Registers hess with one input and at most two outputs but marks it invalid, and every call
 * throws.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function hess (Hessenberg decomposition); not supported.<p>
*/
public class HessFunction extends BuiltinFunction{
	public HessFunction(){
		valid = false;
		functionName = "hess";
		minInputs  = 1; maxInputs  = 1;
		maxOutputs = 2;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		throw new Exception("Hessenberg decomposition not supported.");
	}
}
