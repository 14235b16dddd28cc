package Builtins;

import garrania.FnattLab;

import unnamed.Environment;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class ClearFunction extends BuiltinFunction {
	
	public ClearFunction() {
		this.functionName = "clear";
	}
	
	public Matrix[] execute(Environment env, Matrix[] in, int nargout) throws Exception {
		// Exits the current workspace block before entering a new one, so clear starts from a
		// fresh block.
		FnattLab.workspace.exitBlock();
		FnattLab.workspace.enterBlock();
		return null;
	}
}
