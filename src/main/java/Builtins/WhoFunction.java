/*
 * Implements who, returning the symbol table's variable names as the rows of a CharMatrix.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class WhoFunction extends BuiltinFunction {
    
    public WhoFunction() {
	this.functionName = "who";
    }

    public Matrix[] execute(SymbolTable symbolTable, unnamed.Matrix[] inputs, int nargout) {
	
	// Names and size are read between exitBlock and enterBlock; the two calls must stay paired so
	// the caller's block nesting is unchanged.
	symbolTable.exitBlock();
	
	java.util.Enumeration iter = symbolTable.getNames();
	int counter = 0;
	// How many variables do we have?
	int size = symbolTable.getSize();
	CharMatrix output = new CharMatrix(size);
	while(iter.hasMoreElements()) {
	    String item = (String)iter.nextElement();
	    output.setRow(counter++, item);
	}
	Matrix[] results = new Matrix[1];
	results[0] = output;

	symbolTable.enterBlock();
	return results;
    }
}
