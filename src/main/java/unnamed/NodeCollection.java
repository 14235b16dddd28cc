/*
 * Holds FunctionNode children in its AbstractNode base and dumps them under a "Functions" heading,
 * passing each child the prefix plus two spaces.
 */
package unnamed;

import java.io.PrintStream;

public class NodeCollection extends AbstractNode {
	public NodeCollection(int i) {
		super(i);
	}

	public int nodeCount() { return getChildCount(); }

	public FunctionNode nodeAt(int i) { return (FunctionNode)getChild(i); }

	public void dump(String prefix, PrintStream o) {
		o.println(prefix + "Functions");
		prefix += "  ";
		for (int i=0; i<nodeCount(); i++)
			nodeAt(i).dump(prefix, o);
	}
}
