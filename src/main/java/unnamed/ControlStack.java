/*
 * Builds a tree bottom-up. Nodes are pushed onto a stack, and beginFrame records where a new
 * node's children start. Later, applyRepeated or applyConditional pops those children into the
 * node and pushes the node back in their place.
 */
package unnamed;

import java.util.Stack;

public class ControlStack
{
	// Data stacks
	private Stack values = new Stack();
	/**
	 * Holds the saved frameBase of each enclosing frame, one entry per open frame.
	 */
	private Stack marks = new Stack();

	// Scope
	private int count = 0;
    /**
     * count is the total depth, and frameBase is the index where the current frame's nodes begin,
     * so size() counts only the current frame.
     */
    private int frameBase = 0;

	// Accessors
	public void clear()
	{
		values.removeAllElements();
		marks.removeAllElements();
		count = 0;
		frameBase = 0;
	}

	public void push(TreeNode x)
	{
		values.push(x);
		count++;
	}

	public TreeNode pop()
	{
		// Popping below the frame start leaves that frame, so the enclosing frame's base is
		// restored from marks.
		if (--count < frameBase)
			frameBase = ((Integer)marks.pop()).intValue();
		return (TreeNode)values.pop();
	}

	public TreeNode peek()
	{
		return (TreeNode)values.peek();
	}

	public int size()
	{
		return count - frameBase;
	}

	private boolean done = false;


	// Higher-level stuff
	public void endFrame(TreeNode node)
	{
		while (count > frameBase)
			pop();
		frameBase = ((Integer)marks.pop()).intValue();
	}

	public void beginFrame(TreeNode node)
	{
		marks.push(new Integer(frameBase));
		frameBase = count;
		node.open();
	}

	public void applyRepeated (TreeNode node, int n)
	{
		frameBase = ((Integer)marks.pop()).intValue();
		// Indices are filled from the last down to 0, so with a then b on top and n=2, b goes to
		// index 1 and a to index 0, which keeps push order.
		while (n-- > 0)
		{
			TreeNode x = pop();
			x.addChild(node);
			node.insertChild(x, n);
		}
		node.close();
		push(node);
		done = true;
	}

	public void applyConditional (TreeNode node, boolean flag)
	{
		if (flag)
		{
			int n = size();
			frameBase = ((Integer)marks.pop()).intValue();
			while (n-- > 0)
			{
				TreeNode x = pop();
				x.addChild(node);
				node.insertChild(x, n);
			}
			node.close();
			push(node);
			done = true;
		}
		else
		{
			// Only the mark is dropped, so the frame's nodes stay on the stack and join the
			// enclosing frame.
			frameBase = ((Integer)marks.pop()).intValue();
			done = false;
		}
	}
}
