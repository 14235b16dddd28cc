/*
 * Element-wise inequality node: evaluates the left, then the right operand and returns the mask
 * built by compareMask.
 */
package unnamed;

import java.io.PrintStream;

public class NotEqualExpr extends Expr
{
  public NotEqualExpr(int nodeId) { super(nodeId); }
  public Expr getLeft() { return (Expr)getChild(0); }
  public Expr getRight() { return (Expr)getChild(1); }

  public void dump(String indent, PrintStream out) {
    out.println(indent + "NeExpr");
    String indent2 = indent + "  ";
    getLeft().dump(indent2, out);
    getRight().dump(indent2, out);
  }

  public Matrix evaluate(SymbolTable env) throws Exception {
    Matrix lhs = getLeft().evaluate(env);
    Matrix rhs = getRight().evaluate(env);
    Matrix result = null;
    // Needs a scalar on one side or operands of equal size; the flags true, true, false are the
    // reverse of those in EqualityExpr.
    if (lhs.isScalar() || rhs.isScalar() || Matrix.sameSize(lhs, rhs))
      result = lhs.compareMask(rhs, true, true, false);
    else
      fail("Matrix dimensions must agree");
    return result;
  }
}
