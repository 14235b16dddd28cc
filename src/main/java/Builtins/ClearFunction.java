package Builtins;

import garrania.FnattLab;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;

public class ClearFunction extends BuiltinFunction {
	
	public ClearFunction() {
		this.functionName = "clear";
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		// Leaves the call block and the block the workspace's names live in, then enters a fresh
		// one of each, so clear starts from an empty workspace.
		FnattLab.workspace.exitBlock();
		FnattLab.workspace.exitBlock();
		FnattLab.workspace.enterBlock();
		FnattLab.workspace.enterBlock();
		return null;
	}
}
