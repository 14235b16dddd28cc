/*
 * Evaluates an elementwise logical AND. Both operand expressions are evaluated, their elements are
 * tested against zero, and the result is a real 0/1 matrix sized like the non-scalar operand. A
 * scalar is paired with every element of the other side, and non-scalar operands must match in
 * size or evaluation fails.
 */
package unnamed;

import java.io.PrintStream;

public class ConjunctionNode extends Expr {
  public ConjunctionNode(int kind) {
    super(kind);
  }


  public Expr getLeft() {
    return (Expr) getChild(0);
  }


  public Expr getRight() {
    return (Expr) getChild(1);
  }


  public void dump(String indent, PrintStream out) {
    out.println(indent + "Disjunction");
    indent += "  ";
    getLeft().dump(indent, out);
    getRight().dump(indent, out);
  }


  /**
   * Each result element is 1 where both operands are nonzero, and 0 otherwise.
   */
  public Matrix evaluate(SymbolTable symbolTable) throws Exception {
    // Both sides are always evaluated, so the right expression runs even when the left is all
    // zeros.
    Matrix leftVal = getLeft().evaluate(symbolTable);
    Matrix rightVal = getRight().evaluate(symbolTable);
    Matrix outputVal;
    int i, j;

    // The tests read only these arrays and real[0][0] for a scalar; the imag arrays are never
    // consulted.
    double[][] a = leftVal.getRealData();
    double[][] b = rightVal.getRealData();

    // A scalar on either side is applied to every element of the other. If both are scalars, the
    // left-scalar branch gives a 1x1 result. Example: 2 with [0 3] gives [0 1].
    if (leftVal.isScalar() || rightVal.isScalar()) {
      // Handle the case where one of the arguments is a scalar
      if (leftVal.isScalar()) {
        double v = leftVal.real[0][0];
        // a now points at the right operand's data, so the loop reads the non-scalar side.
        a = b;
        outputVal = new Matrix(rightVal.rows, rightVal.cols);

        for (j = 0; j < rightVal.cols; j++) {
          for (i = 0; i < rightVal.rows; i++) {
            if (a[i][j] != 0.0 && v != 0.0) {
              outputVal.setReal(i, j, 1);
            } else {
              outputVal.setReal(i, j, 0);
            }
          }
        }
      } else {
        // Here a still holds the left data, which is the non-scalar side.
        double v = rightVal.real[0][0];

        outputVal = new Matrix(leftVal.rows, leftVal.cols);

        for (j = 0; j < leftVal.cols; j++) {
          for (i = 0; i < leftVal.rows; i++) {
            if (a[i][j] != 0.0 && v != 0.0) {
              outputVal.setReal(i, j, 1);
            } else {
              outputVal.setReal(i, j, 0);
            }
          }
        }
      }
    } else if (Matrix.sameSize(leftVal, rightVal)) {
      // Handle the case where both arguments are the same size
      outputVal = new Matrix(leftVal.rows, leftVal.cols);

      // Example: [1 0; 2 3] with [4 5; 0 6] gives [1 0; 0 1].
      for (j = 0; j < leftVal.cols; j++) {
        for (i = 0; i < leftVal.rows; i++) {
          if (a[i][j] != 0.0 && b[i][j] != 0.0) {
            outputVal.setReal(i, j, 1);
          } else {
            outputVal.setReal(i, j, 0);
          }
        }
      }
    } else {
      // Non-scalar operands of different sizes are rejected.
      fail("Matrix dimensions must agree");
      return null;
    }

    return outputVal;
  }
}
