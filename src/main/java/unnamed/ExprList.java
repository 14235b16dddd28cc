/*
 * Keeps an ordered list of expression nodes as children; size and getExpr read the child count and
 * the i-th child directly.
 */
package unnamed;

public class ExprList extends AbstractNode
{
  public ExprList(int theID)
  {
    super( theID );
  }

  public int size()
  {
    return getChildCount();
  }

  public Expr getExpr(int i)
  {
    return (Expr)getChild(i);
  }

  public void dump(String indent, java.io.PrintStream out)
  {
    out.println( indent + "ExprList" );
    indent = indent + "  ";
    for( int i = 0; i < size(); i++ )
      getExpr(i).dump( indent, out );
  }
}
