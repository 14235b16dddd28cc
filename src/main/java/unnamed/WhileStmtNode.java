/*
 * Loop statement node: child 0 is the condition and child 1 the body, which evaluate reruns while
 * Matrix.hasZero reports false for the condition's result.
 */
package unnamed;

import java.io.PrintStream;

public class WhileStmtNode extends Statement {
  public WhileStmtNode(int kind) {
    super(kind);
  }


  public Expr getCondition() {
    return (Expr) getChild(0);
  }


  public StatementBlock getBody() {
    return (StatementBlock) getChild(1);
  }


  public void dump(String indent, PrintStream out) {
    out.println(indent + "WhileStmt");
    indent += "  ";
    getCondition().dump(indent, out);
    getBody().dump(indent, out);
  }


  public Matrix evaluate(SymbolTable symbolTable) throws Exception {
    try {
      // The condition is evaluated again before every pass; a BreakException from the body ends
      // the loop, other exceptions propagate, and the statement yields null.
      while (!Matrix.hasZero(getCondition().evaluate(symbolTable)))
        getBody().evaluate(symbolTable);
    } catch (BreakException breaker) {
      // a break statement leaves the loop
    }
    return null;
  }
}
