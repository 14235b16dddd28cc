/*
 * Declares local names: its only child is an identifier list, and evaluating it declares each name
 * in the symbol table in list order, producing no value.
 */
package unnamed;

public class LocalDeclStmt extends Statement
{
  public LocalDeclStmt(int theID)
  {
    super(theID);
  }
	
	public IdList getIdList()
	{
	  return (IdList)getChild(0);
	}
	
  public void dump(String indent, java.io.PrintStream out)
  {
    out.println( indent + "Fnattlocal" );
    indent = indent + "  ";
    getIdList().dump( indent, out );
  }
  
  public Matrix evaluate(SymbolTable env) throws Exception
  {
    IdList idList = getIdList();
    for( int i = 0; i < idList.size(); i++ )
      env.declare(idList.itemAt(i).getName());
    return null;
  }
}
