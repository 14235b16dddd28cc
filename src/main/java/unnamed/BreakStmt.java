/*
 * Every evaluation throws a fresh BreakException and never returns a value.
 */
package unnamed;

/**
 * The break statement.
 */
public class BreakStmt extends Statement
{
	public BreakStmt(int type)
	{
		super(type);
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		throw new BreakException();
	}
}
