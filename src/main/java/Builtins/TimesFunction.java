/*
 * Implements elementwise multiplication of exactly two inputs. A scalar on either side scales the
 * other operand through multiply; two non-scalars must match in size and are multiplied entry by
 * entry, or an exception is thrown.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class TimesFunction extends BuiltinFunction {

    public TimesFunction() {
	functionName = "times";
	maxInputs = 2;
	minInputs = 2;
	maxOutputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout)
	throws Exception {
	Matrix[] results = new Matrix[nargout];
	
	Matrix left = inputs[0];
	Matrix right = inputs[1];
	
	// Left is tested first, so two scalars go through right.multiply(left).
	if(left.isScalar()) {
	    // right is the Matrix
	    results[0] = right.multiply(left.getComplex(0,0));
	}
	
	else if(right.isScalar()) {
	    results[0] = left.multiply(right.getComplex(0,0));
	}
	else {
	    // else must be same size
	    if(!Matrix.sameSize(left, right))
		throw new Exception("Matrix dimensions must agree");
	    results[0] = Matrix.elementwiseProduct(left, right);
	}

	return results;
    }
    
}
