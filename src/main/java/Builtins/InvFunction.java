package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function inv.
* <pre>
* This function computes the matrix inverse of a real matrix.
* The command is:
* y = inv(x);
* Where x is a real matrix.
* </pre>
*/
public class InvFunction extends BuiltinFunction{
	public InvFunction(){
		functionName="inv";
		minInputs=1; maxInputs=1;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix[] m = new Matrix[1];
		// Complex input is rejected with an exception; real input is inverted and the result
		// wrapped in a new Matrix.
		if (input[0].isRealValued()){
			Matrix in = input[0];
			m[0] = new Matrix(in.inverse());
		} else {
			throw new Exception("Only implemented for real matrices.");
		}
		return m;
	}

}
