package unnamed;

/**
 * Base for statement nodes; every statement starts enabled.
 */
public abstract class Statement extends AbstractNode
{
  public Statement(int theID)
  {
    super(theID);
    enabled = true;
  }
  
  public void dump(String indent, java.io.PrintStream out)
  { out.println( indent + "Stmt" ); }

  public boolean enabled;
}
