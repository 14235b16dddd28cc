/*
 * Base tree node. Children live in an array indexed by position that grows on demand, while the
 * parent link is set from outside through addChild.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Tree node the Parser builds: a node name index, a parent and the children in order.
 */
public class NodeBase implements TreeNode {
	protected int id;
	protected TreeNode parent;
	protected TreeNode[] children;

	public NodeBase(int id) {
		this.id = id;
	}

	public void open() {
	}

	public void close() {
	}

	/** ControlStack calls this on a child with the node that adopts it. */
	public void addChild(TreeNode n) {
		// Despite its name, this records n as this node's parent and stores no child.
		parent = n;
	}

	public TreeNode getParent() {
		return parent;
	}

	public void insertChild(TreeNode n, int i) {
		// The array grows to exactly i + 1 slots, so inserting at 3 into an empty node leaves
		// slots 0 to 2 null; getChildCount counts those null slots and dump skips them.
		if (children == null) {
			children = new TreeNode[i + 1];
		} else if (i >= children.length) {
			TreeNode[] c = new TreeNode[i + 1];
			System.arraycopy(children, 0, c, 0, children.length);
			children = c;
		}
		children[i] = n;
	}

	public TreeNode getChild(int i) {
		return children[i];
	}

	public int getChildCount() {
		return (children == null) ? 0 : children.length;
	}

	public String toString() {
		return NodeNames.nodeNames[id];
	}

	public void dump(String indent, PrintStream out) {
		out.println(indent + toString());
		for (int i = 0; i < getChildCount(); i++) {
			NodeBase n = (NodeBase) children[i];
			if (n != null)
				n.dump(indent + "  ", out);
		}
	}
}
