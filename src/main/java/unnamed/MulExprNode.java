/*
 * Multiplication node that delegates to a loaded function. It uses times when elementwise is set
 * and mtimes otherwise, passes both evaluated operands and asks for one result.
 */
package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

public class MulExprNode extends Expr
{
	/**
	 * True selects elementwise multiplication; the default false selects matrix multiplication.
	 */
	public boolean elementwise = false;
	
	public Expr getLeft()
	{
		return (Expr) getChild(0);
	}

	public Expr getRight()
	{
		return (Expr) getChild(1);
	}


	public MulExprNode(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "MulExpr");
		String subIndent = indent + "  ";
		getLeft().dump(subIndent, s);
		getRight().dump(subIndent, s);
	}

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		// This operation is abstracted out
		FunctionNode mtimes;
		
		if (elementwise)
			mtimes = FnattLab.loadFunction("times");
		else
			mtimes = FnattLab.loadFunction("mtimes");
		
		// Evaluate children
		Matrix[] args = { getLeft().evaluate(frame), getRight().evaluate(frame) };

		Matrix[] res = mtimes.call(frame, args, 1);
		// A null result array yields null rather than an exception.
		return res == null ? null : res[0];
	}
}
