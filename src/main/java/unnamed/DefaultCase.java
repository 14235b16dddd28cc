/*
 * Wraps an optional otherwise body: callers test isPresent before getBody, which casts child 0 to
 * StatementBlock.
 */
package unnamed;

/**
 * The otherwise branch of a switch; without one the node has no children.
 */
public class DefaultCase extends AbstractNode
{
	public DefaultCase(int type)
	{
		super(type);
	}

	public boolean isPresent()
	{
		return getChildCount() != 0;
	}

	public StatementBlock getBody()
	{
		return (StatementBlock) getChild(0);
	}
}
