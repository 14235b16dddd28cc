/*
 * Syntax-tree node that treats each child as an ElseifStmts; size and get expose them by index,
 * and dump prints each one indented under "ElseifSelections".
 */
package unnamed;

import java.io.PrintStream;

public class ElseifSelectionList extends AbstractNode {
  public ElseifSelectionList(int kind) {
    super(kind);
  }


  public int size() {
    return getChildCount();
  }


  public ElseifStmts get(int index) {
    return (ElseifStmts) getChild(index);
  }


  public void dump(String indent, PrintStream out) {
    out.println(indent + "ElseifSelections");
    indent += "  ";
    for (int i = 0; i < size(); i++) {
      get(i).dump(indent, out);
    }
  }
}
