package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

/** 
* Builtin function isreal
* Returns true for matrix that has no imaginary parts anywhere.
*/
public class IsrealFunction extends BuiltinFunction{
	public IsrealFunction(){
		minInputs=1; maxInputs=1;
		maxOutputs=1; functionName="isreal";
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		Matrix[] m = new Matrix[1];
		Matrix mm = input[0];
		// Stops at the first nonzero imaginary entry. The result is 1 only if every imaginary
		// entry is exactly 0, so an empty matrix gives 1.
		for (int j=0; j<mm.cols;j++){
			for(int i=0; i<mm.rows; i++){
				if (mm.imag[i][j]!=0.0){
					m[0] = Matrix.fromReal(0.0);
					return m;
				}
			}
		}
		m[0] = Matrix.fromReal(1.0);
		return m;
	}
}
