package unnamed;

/**
  *
  * Base node carrying source position information.
  *
  */


public abstract class AbstractNode extends NodeBase
{
	// Internal debug information
	public String sourceName = "";
	/**
	 * -1 means no source position is known.
	 */
	public int line = -1;
	public int column = -1;

	public AbstractNode(int type)
	{
		super(type);
	}

	// Fail with an execption
	public void fail(String c) throws TraceException
	{
		// The exception carries this node so the error can report its position.
		throw new TraceException(c, this);
	}

	/**
	  * Performs this lines operation on passed Frame and returns it's value
	  */
	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		// Default for node types that cannot be executed: it prints a message and yields null.
		System.out.println("tolka() not supported: " + this);
		return null;
	}
}
