/*
 * Builds an identity-style matrix: one input n gives n-by-n, two inputs give rows-by-cols, with
 * ones set on the main diagonal up to the shorter side.
 */
package Builtins;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class EyeFunction extends BuiltinFunction {
	
	public EyeFunction() {
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) {
		Matrix[] out = new Matrix[1];
		
		switch (in.length) {
		case 1 : { 
				Matrix eye = new Matrix((int)in[0].real[0][0], (int)in[0].real[0][0]);
				for (int i = 0; i < eye.rows; i++) {
					eye.real[i][i] = 1;
				}
				
				out[0] = eye;
			}
			break;
			
		case 2 : { 
				Matrix eye = new Matrix((int)in[0].getRealAt(0, 0), (int)in[1].getRealAt(0, 0));
				// The loop stops at the shorter side, so eye(2,3) sets only [0][0] and [1][1].
				for (int i = 0, end = Math.min((int)in[0].getRealAt(0, 0), (int)in[1].getRealAt(0, 0)); 
					i < end; i++) {
					eye.real[i][i] = 1;
				}
				out[0] = eye;
		 	}
		 	break;
		 
		 // No inputs, or more than two, give null rather than an error.
		 default : 
			 return null;
		}
		
		return out;
	}
}
