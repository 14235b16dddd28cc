/*
 * Expression node with two operand children; dump prints them under "LeExpr", and evaluate
 * evaluates left then right against the same symbol table before combining them with compareMask.
 */
package unnamed;

import java.io.PrintStream;

public class LeExprNode extends Expr {
  public LeExprNode(int kind) {
    super(kind);
  }


  public Expr getLeft() {
    return (Expr) getChild(0);
  }


  public Expr getRight() {
    return (Expr) getChild(1);
  }


  public void dump(String indent, PrintStream out) {
    out.println(indent + "LeExpr");
    indent += "  ";
    getLeft().dump(indent, out);
    getRight().dump(indent, out);
  }


  public Matrix evaluate(SymbolTable symbolTable) throws Exception {
    Matrix leftVal = getLeft().evaluate(symbolTable);
    Matrix rightVal = getRight().evaluate(symbolTable);
    Matrix outputVal = null;

    // Operands are compatible when either side is scalar or both have the same size; otherwise
    // fail is called with a dimensions message.
    if (leftVal.isScalar() || rightVal.isScalar() || Matrix.sameSize(leftVal, rightVal)) {
      outputVal = leftVal.compareMask(rightVal, true, false, true);
    } else {
      fail("Matrix dimensions must agree");
    }

    return outputVal;
  }
}
