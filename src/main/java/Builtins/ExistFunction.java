/*
 * Implements exist: looks up a name first as a variable, then as a zero-arity user function, then
 * as a .m script, returning 1, 5 or 2 for the first match and 0 for none.
 */
package Builtins;

import garrania.FnattLab;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.FunctionNode;
import unnamed.CharMatrix;

public class ExistFunction extends BuiltinFunction {
	public ExistFunction() {
		this.minInputs = 1;
		this.maxInputs = 2;
		this.maxOutputs = 1;
		this.functionName = "exist";
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) {
		boolean asVar 		= true,
				asFun 		= true, 
				asScr 		= true;
		
		// A second argument of "var" limits the search to variables; any other second argument is
		// ignored.
		if (in.length == 2 && "var".equals(in[1].toString())) {
			asFun = false;
			asScr = false;
		}
		
		CharMatrix M = (CharMatrix) in[0];
		Matrix[] out = new Matrix[1];
		
		String identity = M.toString();
		if (asVar && env.lookup(identity) != null) {
			out[0] = Matrix.fromReal(1);
		}
		else {
			FunctionNode fun = (FunctionNode) FnattLab.functionTable.get(identity);
			// Functions that take arguments are skipped here, so the search falls through to the
			// script check.
			if (asFun && fun != null && fun.arity == 0) {
				out[0] = Matrix.fromReal(5);
			}
			else {
				if (asScr) {
					if (FnattLab.findScript(identity + ".m") != null) {
						out[0] = Matrix.fromReal(2);
					}
					else {
						out[0] = Matrix.fromReal(0);
					}
				}
				else {
					out[0] = Matrix.fromReal(0);
				}
			}		
		}
		
		return out;
	}
}
