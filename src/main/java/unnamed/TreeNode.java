/*
 * Tree node contract: open, close, parent lookup, and appending or indexed child insertion.
 */
package unnamed;

public interface TreeNode {
    void open();
    void close();
    void addChild(TreeNode n);
    TreeNode getParent();
	void insertChild(TreeNode n, int i);
}
