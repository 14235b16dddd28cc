/*
 * Terminates the JVM with status 0; the return statement is never reached.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class ExitFunction extends BuiltinFunction {
	public Matrix[] execute(SymbolTable env,Matrix[] in,int nargout){
		System.exit(0);
		return null;
	}
}
