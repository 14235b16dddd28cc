/*
 * An exception that records source positions of syntax-tree nodes so its text can point to where
 * an error arose. Each constructor adds the given node's position with no context string.
 */
package unnamed;

import java.util.Vector;

public class TraceException extends Exception
{
  private Vector entries = new Vector();

  public TraceException(String message, AbstractNode node) {
    super(message);
    addEntry(node, null);
  }

  public TraceException(Exception cause, AbstractNode node) {
    // Only the cause's message is kept.
    super(cause.getMessage());
    addEntry(node, null);
  }

  /**
   * Records the node's line and column or, failing that, those of the first descendant with a
   * line, searched depth-first. It returns false when none has one, and each recorded entry is
   * also printed to System.out.
   */
  public boolean addEntry(AbstractNode node, String in) {
    if (node.line != -1) {
      Entry e = new Entry();
      System.out.println(node+" FnattExcline:"+node.line);
      e.line = node.line;
      e.column = node.column;
      e.context = in;
      entries.addElement(e);
    }
    else
    {
      // no position on this node: use the first child that has one
      for (int i=0;i < node.getChildCount();i++)
      {
        if (addEntry((AbstractNode)node.getChild(i), in))
          return true;
      }
      return false;
    }
    return true;
  }

  public String toString() {
    String result = getMessage() + '\n';
    if (entries.size() == 0)
      return result;

    Entry e = (Entry)entries.elementAt(0);
    // Each position is printed with the next entry's context: with entries A and B the text gains
    // A's position and B's context, and a single entry yields only the message.
    for (int i = 1; i < entries.size(); i++) {
      if (e.line >= 0)
        result += " at " + e.line + "," + e.column + '\t';
      e = (Entry)entries.elementAt(i);
      if (e.context != null)
        result += " in " + e.context + '\n';
    }
    return result;
  }

  private class Entry
  {
    public int line, column;
    public String context;
  }
}
