package unnamed;

/**
 * Base for statement nodes; every statement starts with echo on.
 */
public abstract class Statement extends AbstractNode
{
  public Statement(int theID)
  {
    super(theID);
    echo = true;
  }
  
  public void dump(String indent, java.io.PrintStream out)
  { out.println( indent + "Stmt" ); }

  public boolean echo;
}
