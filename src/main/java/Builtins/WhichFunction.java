/*
 * Implements which. A function-table entry with timestamp 0 is reported as a built-in function;
 * otherwise name.m is looked up through FnattLab.findScript, and either its path or a not-found
 * message is returned.
 */
package Builtins;

import garrania.FnattLab;

import unnamed.BuiltinFunction;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.FunctionNode;

public class WhichFunction extends BuiltinFunction {

    public Matrix[] execute(unnamed.SymbolTable symbolTable, unnamed.Matrix[] inputs, int nargout) {

        // A non-string argument fails this cast with a ClassCastException.
        CharMatrix input = (CharMatrix)inputs[0];
        Matrix[] results = new Matrix[1];
        CharMatrix resultString = null;
        String in = input.toString();
        FunctionNode item = (FunctionNode)FnattLab.functionTable.get(in);
        if((item != null) && (item.timestamp == 0)) { // a cached entry without timestamp is reported as built-in
            // loadFunction also stores scripts found under res/ with timestamp 0, so a bundled
            // script that has been loaded is reported here as built-in.
            resultString = new CharMatrix("built-in function");
        } 
        else {
            // look for a script file on the search path
            String pathString = FnattLab.findScript(in + ".m");
            if(pathString != null) {
                resultString = new CharMatrix(pathString);
            } else {
                resultString = new CharMatrix("Couldn't find function or variable " + in); 
            }
        }

        results[0] = resultString;
        return results;
    }

}
