/*
 * Implements cd, keeping the working directory in a static FilePath shared by all instances and
 * reset to the JVM's user.dir each time one is constructed; with an argument it changes that
 * directory, without one it returns the current path.
 */
package Builtins;

import garrania.FnattLab;

import java.io.IOException;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.FilePath;
import unnamed.CharMatrix;

public class CdFunction extends BuiltinFunction {
	
	static public FilePath currentDirectory;
	
	public CdFunction() {
		this.maxInputs = 1;
		this.maxOutputs = 1;
		this.functionName = "cd";
		currentDirectory = new FilePath(System.getProperty("user.dir"));
		System.out.println("current dir is:"+currentDirectory.parent+currentDirectory.name);
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		Matrix[] out = new Matrix[1];
		
		if (in.length > 0) {
			CharMatrix M = (CharMatrix) in[0];
			FilePath newDir = new FilePath(M.toString());
			// An unreadable path is retried relative to the current directory, so a name like
			// "src" becomes currentDirectory/src.
			if (!newDir.canRead()){
				newDir = new FilePath(currentDirectory, M.toString());
				}
			if (!newDir.isDirectory()) {
				throw new Exception("That's not a directory!\n"+newDir);
			}
			try {
				currentDirectory = new FilePath(newDir.getPath());
			}
			catch (IOException e) {
				FnattLab.printError(e.toString());
			}
		}
		else {
			// Only the no-argument call fills out[0]; a directory change leaves the slot null.
			out[0] = new CharMatrix(currentDirectory.getPath());
		}
		
		return out;
	}
}
