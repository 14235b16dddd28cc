/*
 * Evaluating it does nothing and always yields no value (null).
 */
package unnamed;

/**
 * A bare statement separator, and the base of StatementBlock.
 */
public class BlockNode extends Statement
{
	public BlockNode(int type)
	{
		super(type);
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		return null;
	}
}
