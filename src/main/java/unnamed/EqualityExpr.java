/*
 * Element-wise equality node: evaluates the left, then the right operand and returns the mask
 * built by compareMask.
 */
package unnamed;

import java.io.PrintStream;

public class EqualityExpr extends Expr
{
  public EqualityExpr(int nodeId) { super(nodeId); }
  public Expr getLeft() { return (Expr)getChild(0); }
  public Expr getRight() { return (Expr)getChild(1); }

  public void dump(String indent, PrintStream out) {
    out.println(indent + "EqExpr");
    String indent2 = indent + "  ";
    getLeft().dump(indent2, out);
    getRight().dump(indent2, out);
  }

  public Matrix evaluate(SymbolTable env) throws Exception {
    Matrix lhs = getLeft().evaluate(env);
    Matrix rhs = getRight().evaluate(env);
    Matrix result = null;
    // Allowed when either side is a scalar or both have the same size; compareMask gets the flags
    // false, false, true here, the reverse of those in NotEqualExpr.
    if (lhs.isScalar() || rhs.isScalar() || Matrix.sameSize(lhs, rhs))
      result = lhs.compareMask(rhs, false, false, true);
    else
      fail("Matrix dimensions must agree");
    return result;
  }
}
