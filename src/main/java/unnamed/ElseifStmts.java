/*
 * Evaluates one elseif branch: child 0 is the condition, child 1 the body. The body runs only when
 * the condition has no zero element; scalar 1 then reports the branch was taken, otherwise null.
 */
package unnamed;

public class ElseifStmts extends AbstractNode
{
  public ElseifStmts(int theID)
  {
    super(theID);
  }

  public Expr getCondition()
  { return (Expr)getChild(0); }

  public StatementBlock getBody()
  { return (StatementBlock)getChild(1); }

  public void dump(String indent, java.io.PrintStream out)
  {
    out.println( indent + "ElseifStmts" );
    indent = indent + "  ";
    getCondition().dump( indent, out );
    getBody   ().dump( indent, out );
  }

  public Matrix evaluate(SymbolTable env) throws Exception
  {
    if( !Matrix.hasZero( getCondition().evaluate(env) ) )
    {
      getBody().evaluate(env);
      return Matrix.fromReal(1); 
    }
    return null;
  }
}
