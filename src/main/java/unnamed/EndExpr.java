/*
 * Climbs the parent chain to the first VariableExpr and returns its sizeHint through
 * Matrix.fromReal; it needs such an ancestor to exist.
 */
package unnamed;

/**
 * "end" inside an index: the size hint of the nearest enclosing VariableExpr.
 */
public class EndExpr extends PrimaryExpr
{
	public EndExpr(int type)
	{
		super(type);
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		TreeNode n = getParent();
		while (n != null && !(n instanceof VariableExpr))
			n = n.getParent();
		return Matrix.fromReal(((VariableExpr) n).sizeHint);
	}
}
