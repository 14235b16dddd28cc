/*
 * Loop statement that evaluates its range expression once and runs the body once per column of the
 * result, binding the loop variable each time.
 */
package unnamed;

import java.io.PrintStream;

public class ForStmt extends Statement
{
	public IdentifierExpr getInit()
	{
		return (IdentifierExpr) getChild(0);
	}

	public Expr getCondition()
	{
		return (Expr) getChild(1);
	}

	public StatementBlock getBody()
	{
		return (StatementBlock) getChild(2);
	}

	public ForStmt(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "ForStmt");
		String subIndent = indent + "  ";
		getInit().dump(subIndent, s);
		getCondition().dump(subIndent, s);
		getBody().dump(subIndent, s);
	}

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		Matrix values = getCondition().evaluate(frame);
		// A BreakException from the body ends the loop early, and the statement always yields
		// null.
		try
		{
			// Each pass binds a whole column, so a 3x2 range runs twice with 3x1 values.
			for(int t = 0; t < values.cols; t++)
			{
				frame.add (getInit().getName(), values.subMatrix(0, values.rows-1, t, t));
				getBody().evaluate(frame);
			}
		}
		catch(BreakException br){}

		return null;
	}
}
