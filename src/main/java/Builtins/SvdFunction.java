/*
 * Implements svd for real matrices through Matrix.svd. Asking for three outputs returns U, S and V
 * as new matrices; any other output count returns only the singular values as a column vector.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SingularValueDecomposition;
import unnamed.SymbolTable;

public class SvdFunction extends BuiltinFunction {

    public SvdFunction() {
	functionName = "svd";
	minInputs = 1;
	maxInputs = 2;
	maxOutputs = 3;
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout) 
	throws Exception {
	
        Matrix[] results = new Matrix[nargout];

	// Complex input is rejected before any decomposition is attempted.
	if(!inputs[0].isRealValued())
	    throw new Exception
		("SingularValueDecomposition only implemented for real Matrices.");
	
	SingularValueDecomposition svd = inputs[0].svd();

	if(nargout == 3) {
	    results[0] = new Matrix(svd.getU());
	    results[1] = new Matrix(svd.getS());
	    results[2] = new Matrix(svd.getV());
	}
	else {
	    double[] svals = svd.getSingularValues();
	    // output just the singular values in a column vector
	    results[0] = new Matrix(svals.length, 1);
	    for(int i = 0; i < svals.length; i++) {
		results[0].setReal(i, 0, svals[i]);
	    }
	}
	return results;
    }
    

}
