/*
 * Root node of a parsed file, with a statement block as child 0 and a node collection as child 1.
 * dump prints both two spaces deeper.
 */
package unnamed;

import java.io.PrintStream;

public class FileNode extends AbstractNode
{
	public StatementBlock getBody()
	{
		return (StatementBlock) getChild(0);
	}

	public NodeCollection getContent()
	{
		return (NodeCollection) getChild(1);
	}


	public FileNode(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "File");
		String subIndent = indent + "  ";
		getBody().dump(subIndent, s);
		getContent().dump(subIndent, s);
	}
}
