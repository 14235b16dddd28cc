/*
 * Wraps an optional catch body: callers test hasBody before getBody, which casts child 0 to
 * StatementBlock.
 */
package unnamed;

/**
 * The catch branch of a try; without one the node has no children.
 */
public class CatchBlock extends AbstractNode
{
	public CatchBlock(int type)
	{
		super(type);
	}

	public boolean hasBody()
	{
		return getChildCount() != 0;
	}

	public StatementBlock getBody()
	{
		return (StatementBlock) getChild(0);
	}
}
