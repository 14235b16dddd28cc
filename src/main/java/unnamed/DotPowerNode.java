/*
 * Elementwise power node: it evaluates both child expressions and raises the left result by the
 * right one through Matrix.elementwisePower.
 */
package unnamed;

import java.io.PrintStream;

public class DotPowerNode extends PrimaryExpr
{

	public Expr getLeft()
	{
		return (Expr) getChild(0);
	}

	public Expr getRight()
	{
		return (Expr) getChild(1);
	}


	public DotPowerNode(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "DotPower");
		String subIndent = indent + "  ";
		getLeft().dump(subIndent, s);
		getRight().dump(subIndent, s);

	}
	    

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		// The left operand is evaluated before the right one.
		return getLeft().evaluate(frame).elementwisePower(getRight().evaluate(frame));
	}
}
