/*
 * Syntax-tree node for one case branch: child 0 is the case value expression and child 1 its
 * statement block, which dump prints indented beneath a "CaseSelection" label.
 */
package unnamed;

import java.io.PrintStream;

public class CaseSelectionNode extends AbstractNode {
  public CaseSelectionNode(int kind) {
    super(kind);
  }


  public Expr getCaseValue() {
    return (Expr) getChild(0);
  }


  public StatementBlock getCaseBody() {
    return (StatementBlock) getChild(1);
  }


  public void dump(String indent, PrintStream out) {
    out.println(indent + "CaseSelection");
    indent += "  ";
    getCaseValue().dump(indent, out);
    getCaseBody().dump(indent, out);
  }
}
