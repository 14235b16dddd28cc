package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class ZerosFunction extends BuiltinFunction {

    public int fillValue;

    public ZerosFunction() {
	this.maxInputs = 2;
	this.minInputs = 1;
	this.fillValue = 0;
    }

    /**
     * Returns the fill value for applyElementwise, so a non-zero fillValue fills every element
     * with it.
     */
    public Complex apply(Complex c) {
	return new Complex(this.fillValue);
    }

    public Matrix[] execute(SymbolTable symbols, Matrix[] inputs, int nargout) {
	Matrix[] results = new Matrix[1];
	int cols = 0;
	int rows = 0;
	switch(inputs.length) {
	case 1:
	    // One argument gives a square matrix; sizes are truncated to int, so 3.9 gives 3.
	    rows = cols = (int)inputs[0].real[0][0];
	    break;
	case 2: 
	    rows = (int)inputs[0].real[0][0];
	    cols = (int)inputs[1].real[0][0];
	    break;
	}
	results[0] = new Matrix(rows, cols);
	// With the default fillValue of 0 the freshly allocated matrix is returned unchanged.
	if(this.fillValue != 0)
	    results[0] = applyElementwise(this, results[0]);
	return results;
    }

}
