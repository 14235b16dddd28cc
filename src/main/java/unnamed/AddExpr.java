/*
 * Evaluates an addition node of the expression tree. Both children are evaluated against the same
 * symbol table, left before right, and their results are added as complex matrices, with a scalar
 * operand added to every element. dump prints the node name and then both children, each indented
 * two more spaces.
 */
package unnamed;

public class AddExpr extends Expr {
	public AddExpr(int i) {
		super(i);
	}

	public Expr getLeft() {
	    return (Expr) getChild(0);
	}
	public Expr getRight() {
	    return (Expr) getChild(1);
	}
	public void dump(String indent, java.io.PrintStream out) {
		out.println(indent + "AddExpr");
		String incInd = indent + "  ";
		getLeft().dump(incInd, out);
		getRight().dump(incInd, out);
	}
	public Matrix evaluate(SymbolTable st)throws Exception{
		Matrix t1 = getLeft().evaluate(st);
		Matrix t2 = getRight().evaluate(st);
		// A scalar on the left is added through addScalar to the result of t2.copy(), so the right
		// operand's evaluated matrix is not written to.
		if (t1.isScalar()) {		
			Matrix result = t2.copy();
			result.addScalar(t1.getComplex(0,0));
			return result;
		}  else if(t2.isScalar()) {
			Matrix result = t1.copy();
			result.addScalar(t2.getComplex(0,0));
			return result;
		} else {
			// With neither operand scalar, the shapes must match. Real and imaginary parts are
			// then summed element by element into a new matrix, and differing shapes throw.
			if (Matrix.sameSize(t1,t2)) {
				Matrix resultMatrix = new Matrix(t1.rows, t1.cols);
				for (int i=0; i < t1.rows; i++) {
					for (int j=0; j<t1.cols; j++) {
						resultMatrix.real[i][j] = t1.real[i][j] + t2.real[i][j];
						resultMatrix.imag[i][j] = t1.imag[i][j] + t2.imag[i][j];
					}
				}
				return resultMatrix;
			} else {
				throw new Exception("Size of Matrices not equal.");
			}
		}
	}
}
