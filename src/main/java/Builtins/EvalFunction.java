package Builtins;

import garrania.FnattLab;

import java.io.ByteArrayInputStream;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Parser;

public class EvalFunction extends BuiltinFunction {
	public EvalFunction() {
		functionName = "eval";
	}
	
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception{
		
		// Leave the call block, so the statement binds in the caller's block.
		env.exitBlock();
		try {
			//create an input stream for a new parser
			byte[] statement = (in[0].toString() + "\n\r").getBytes();
			ByteArrayInputStream bais = new ByteArrayInputStream(statement);
			Parser parser = new Parser(bais);
			
			//have the same environment parse and execute
			Matrix m = FnattLab.execute(parser.parseItem(), env);
			return new Matrix[] { m };
		}
		catch (Exception e) {
			throw new Exception("Could not evaluate expression");
		}
		finally {
			env.enterBlock();
		}
	}
}
