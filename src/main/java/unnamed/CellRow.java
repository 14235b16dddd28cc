/*
 * Gives indexed access to a row's element expressions: size is the child count, and getElement
 * casts child i to Expr.
 */
package unnamed;

/**
 * One row of a matrix or cell literal; each child is an element expression.
 */
public class CellRow extends AbstractNode
{
	public CellRow(int type)
	{
		super(type);
	}

	public int size()
	{
		return getChildCount();
	}

	public Expr getElement(int i)
	{
		return (Expr) getChild(i);
	}
}
