/*
 * Switch statement node. It evaluates the subject once and lets the case list pick and run a
 * matching case. The default body runs only when no case was selected and a default is present.
 */
package unnamed;

import java.io.PrintStream;

public class SwitchStmt extends Statement
{
	public Expr getSubject()
	{
		return (Expr) getChild(0);
	}

	public CaseSelections getCases()
	{
		return (CaseSelections) getChild(1);
	}

	public DefaultCase getDefaultCase()
	{
		return (DefaultCase) getChild(2);
	}

	public SwitchStmt(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "SwitchStmt");
		String subIndent = indent + "  ";
		getSubject().dump(subIndent, s);
		getCases().dump(subIndent, s);
		getDefaultCase().dump(subIndent, s);
	}

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		Matrix subject = getSubject().evaluate(frame);
		// A BreakException from a case body leaves the switch, and the statement always yields
		// null.
		try
		{
			if (!getCases().selectCase(subject, frame))
			{
				if (getDefaultCase().isPresent())
					getDefaultCase().getBody().evaluate(frame);
			}
		}
		catch(BreakException br){}

		return null;
	}
}
