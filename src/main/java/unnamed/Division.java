/*
 * AST node for division. Evaluation computes both operands and passes them to a loaded built-in:
 * rdivide when elementwise is set, mrdivide otherwise.
 */
package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

/**
 * An AST node representing a Division operation.
 * 
 *
 */
public class Division extends Expr {
	public Division(int type) {
		super(type);
	}

	public boolean elementwise =false;
	public Expr left() {
		return (Expr)getChild(0);
	}

	public Expr right() {
		return (Expr)getChild(1);
	}

	public void dump(String prefix, PrintStream out) {
		out.println(prefix + "DivExpr");
		String sub = prefix + "  ";
		left().dump(sub, out);
		right().dump(sub, out);
	}

	public Matrix evaluate(SymbolTable t)  throws Exception 
	{
		FunctionNode func;
		if(elementwise)
		{
			func = FnattLab.loadFunction("rdivide");
		}
		else
		{
			func = FnattLab.loadFunction("mrdivide");
		}
		Matrix args[] = new Matrix[2];
		// The left operand is evaluated before the right one, and func is asked for one output. A
		// null result array is returned as null.
		args[0] =left().evaluate(t);
		args[1] =right().evaluate(t);
		
		Matrix[] result = func.call(t, args, 1);
		if (result == null)
		{
			return null;
		} else{
		return result[0];
		}


	}
}
