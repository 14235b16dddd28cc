package unnamed;

/**
 * The break statement.
 */
public class KeywordNode extends Statement
{
	public KeywordNode(int type)
	{
		super(type);
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		throw new BreakException();
	}
}
