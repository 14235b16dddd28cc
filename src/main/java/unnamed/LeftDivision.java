/*
 * Evaluates a left division a \ b. A scalar a divides every element of b; the elementwise form
 * passes b, then a, to Matrix.elementwiseQuotient; otherwise the real system a x = b is solved
 * through DoubleMatrix.solve.
 */
package unnamed;

public class LeftDivision extends Expr {
	public boolean elementwise = false;
	
	public LeftDivision(int i) {
		super(i);
	}

	public Expr getLeft() {
	    return (Expr) getChild(0);
	}
	public Expr getRight() {
	    return (Expr) getChild(1);
	}
	public void dump(String indent, java.io.PrintStream out) {
		out.println(indent + "BdiExpr");
		String incInd = indent + "  ";
		getLeft().dump(incInd, out);
		getRight().dump(incInd, out);
	}
	/**
	 * Both operands are evaluated before any check, so both run even when a dimension check fails.
	 * The solve branch needs a square left operand with the same number of rows as the right
	 * operand, and handles only real values.
	 */
	public Matrix evaluate(SymbolTable st)throws Exception{
		Matrix t1 = getLeft().evaluate(st);
		Matrix t2 = getRight().evaluate(st);
		// The scalar test comes before the elementwise flag, so 2 .\ [4 6] takes this branch and
		// gives [2 3].
		if (t1.isScalar()) 
			// Special case: Scalar divide.
			return t2.divide(t1.getComplex(0,0));
		else if (elementwise) {
			if(!Matrix.sameSize(t1,t2)){
				fail("Matrix dimensions must agree");
				return null;
			}
			return Matrix.elementwiseQuotient(t2,t1);
		} else if (Matrix.isSquare(t1)) {
			if(Matrix.sameRows(t1,t2)){
				// Example: [2 0; 0 4] with [2; 8] gives [1; 2].
				if (t1.isRealValued() && t2.isRealValued())
					return new Matrix(t1.toDoubleMatrix().solve(t2));
				else
					throw new Exception("Only implemented for real matrices.");
			} else {
				fail("Matrix dimensions must agree");
				return null;
			}
		} else {
			fail("Matrix must be square");
			return null;
		}
	}

}
