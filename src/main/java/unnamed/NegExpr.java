/*
 * Unary minus node: evaluates its operand and builds a new matrix of the same size with every real
 * and imaginary part negated, only reading the operand's matrix.
 */
package unnamed;

import java.io.PrintStream;

public class NegExpr extends Expr
{
  public NegExpr(int nodeId) { super(nodeId); }
  public Expr getOperand() { return (Expr)getChild(0); }

  public void dump(String indent, PrintStream out) {
    out.println(indent + "Neg");
    String indent2 = indent + "  ";
    getOperand().dump(indent2, out);
  }

  public Matrix evaluate(SymbolTable env) throws Exception {
    Matrix A = getOperand().evaluate(env);
    Matrix B = new Matrix(A.rows, A.cols);
    for (int r = 0; r < A.rows; r++) {
      for (int c = 0; c < A.cols; c++) {
        B.real[r][c] = -A.real[r][c];
        B.imag[r][c] = -A.imag[r][c];
      }
    }
    return B;
  }
}
