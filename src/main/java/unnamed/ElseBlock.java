/*
 * Holds the optional else statements of a conditional: dump prints them under a label, and
 * evaluate runs them in the given symbol table.
 */
package unnamed;

import java.io.PrintStream;

public class ElseBlock extends AbstractNode {
  public ElseBlock(int kind) {
    super(kind);
  }


  /**
   * Child 0, when present, is the else block.
   */
  public boolean hasElse() {
    return getChildCount() != 0;
  }


  public StatementBlock getElseStmts() {
    return (StatementBlock) getChild(0);
  }


  public void dump(String indent, PrintStream out) {
    // The label is printed even when there is no else block.
    out.println(indent + "ElseStmts");
    if (hasElse()) {
      indent += "  ";
      getElseStmts().dump(indent, out);
    }
  }


  public Matrix evaluate(SymbolTable symbolTable) throws Exception {
    if (!hasElse())
      return null;
    // Always returns null; a missing else does nothing.
    getElseStmts().evaluate(symbolTable);
    return null;
  }
}
