package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

/**
  * Power of a matrixexpression, ie "a^b"
  *
  */

public class PowerNode extends PrimaryExpr
{


	/**
	 * Operand accessors cast without checks, so child 0 and child 1 must both be Expr.
	 */
	public Expr getLeft()
	{
		return (Expr) getChild(0);
	}

	public Expr getRight()
	{
		return (Expr) getChild(1);
	}


	public PowerNode(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "Power");
		String subIndent = indent + "  ";
		getLeft().dump(subIndent, s);
		getRight().dump(subIndent, s);
	}
	    

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		// Both operands are evaluated, left before right, before the function is looked up.
		Matrix[] args = { getLeft().evaluate(frame), getRight().evaluate(frame) };
		// Asks for one output and returns only the first result.
		return ((BuiltinFunction)FnattLab.loadFunction("mpower")).call(null, args, 1)[0];
	}
}
