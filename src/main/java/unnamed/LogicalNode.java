/*
 * Elementwise logical OR node that compares real data only. An element is 0 when both operands are
 * zero there and 1 otherwise. Two non-scalars must have the same size, or an exception is thrown.
 * When either operand is a scalar, that value is compared against every element of the other
 * operand.
 */
package unnamed;

import java.io.PrintStream;

public class LogicalNode extends Expr
{
	public Expr getLeft()
	{
		return (Expr) getChild(0);
	}

	public Expr getRight()
	{
		return (Expr) getChild(1);
	}


	public LogicalNode(int type)
	{
		super(type);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "Logical");
		String subIndent = indent + "  ";
		getLeft().dump(subIndent, s);
		getRight().dump(subIndent, s);
	}

	public Matrix evaluate(SymbolTable frame) throws Exception
	{
		Matrix left = getLeft().evaluate(frame);
		Matrix right = getRight().evaluate(frame);
		boolean x = false;
		boolean y = false;

		double[][] leftStore = left.getRealData();
		double[][] rightStore = right.getRealData();

		int r, c;

		double d;

		if (!left.isScalar() && !right.isScalar())
		{
			if (Matrix.sameSize(left, right))
			{
				Matrix m = new Matrix(left.rows, left.cols);
	
				for(c = 0; c < left.cols; c++)
					for(r = 0; r < left.rows; r++)
				{
					x = (leftStore[r][c] == 0);
					y = (rightStore[r][c] == 0);
					
					if (x && y)
						m.setReal(r, c, 0);
					else
						m.setReal(r, c, 1);
					
				}

				return m;
			}
			else
				throw new Exception("Matrix dimensions must agree");
		}
		else
		{
			Matrix m;

			if (left.isScalar())
			{
				d = left.real[0][0];
				// leftStore is pointed at the non-scalar operand so the loop below reads the
				// matrix, while d holds the scalar; for example, 0 | [0 2] gives [0 1].
				leftStore = rightStore;
				m = new Matrix(right.rows, right.cols);
			}
			else
			{
				// Here only the right operand is scalar, so leftStore already holds the matrix.
				d = right.real[0][0];
				m = new Matrix(left.rows, left.cols);
			}

			for(c = 0; c < m.cols; c++)
				for(r = 0; r < m.rows; r++)
			{
					
				x = (leftStore[r][c] == 0);
				y = (d == 0);
				
				if (x && y)
					m.setReal(r, c, 0);
				else
					m.setReal(r, c, 1);
				
			}

			return m;
		}
	}
}
