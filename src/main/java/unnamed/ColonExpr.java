/*
 * Adds no fields or methods to Expr; its class alone marks the node.
 */
package unnamed;

/**
 * A lone ':' in an index; the indexing code tests for it.
 */
public class ColonExpr extends Expr
{
	public ColonExpr(int type)
	{
		super(type);
	}
}
