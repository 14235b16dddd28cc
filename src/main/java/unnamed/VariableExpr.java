/*
 * Evaluates a name followed by parenthesised arguments. A variable, or a dotted field of a struct
 * variable, is indexed by them; otherwise the function of that name is loaded and called with
 * them. Before each index expression is evaluated, sizeHint is set to the size of that dimension
 * so end can be resolved, and positions turns the index into 0-based positions. Any Exception
 * other than a TraceException is wrapped in one naming this node.
 */
package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

/**
 * A name with its index list: child 0 the identifier, child 1 an ExprList. It reads a variable
 * (indexed or not) or calls the function of that name.
 */
public class VariableExpr extends PrimaryExpr
{
	/**
	 * 1 inside the right-hand side of an assignment.
	 */
	public int kind;
	/**
	 * The size that "end" stands for in the index being evaluated.
	 */
	public int sizeHint;
	/**
	 * The statement that receives all results of "[a,b] = f(...)".
	 */
	public MatrixAssignStmt target;

	public VariableExpr(int type)
	{
		super(type);
	}

	public IdentifierExpr getVariable()
	{
		return (IdentifierExpr) getChild(0);
	}

	public ExprList getIndices()
	{
		return (ExprList) getChild(1);
	}

	public void dump(String indent, PrintStream s)
	{
		s.println(indent + "Variable");
		String subIndent = indent + "  ";
		getVariable().dump(subIndent, s);
		getIndices().dump(subIndent, s);
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		try
		{
			String name = getVariable().getName();
			Matrix value = env.lookup(name);
			int dot = name.indexOf('.');
			// The dotted lookup is tried only when the full name is not itself a variable, and
			// only a StructValue head supplies a field; otherwise value stays null and the name is
			// treated as a function.
			if (value == null && dot != -1)
			{
				// s.a.b reads field a.b of the struct s
				Matrix head = env.lookup(name.substring(0, dot));
				if (head instanceof StructValue)
					value = ((StructValue) head).getField(name.substring(dot + 1));
			}
			if (value != null)
				return index(value, env);

			FunctionNode function = FnattLab.loadFunction(name);
			if (function == null)
				fail("Undefined function or variable '" + name + "'.");
			ExprList indices = getIndices();
			// Arguments are evaluated left to right in the caller's scope, before the call block
			// is entered.
			Matrix[] args = new Matrix[indices.size()];
			for (int i = 0; i < args.length; i++)
				args[i] = indices.getExpr(i).evaluate(env);
			// With no receiving statement one output is requested; for [a,b] = f(...) the count is
			// the number of targets.
			int nargout = target == null ? 1 : target.getTarget().size();
			Matrix[] results;
			// The block is exited in finally, so the scope is restored even when the call throws.
			env.enterBlock();
			try
			{
				results = function.call(env, args, nargout);
			}
			finally
			{
				env.exitBlock();
			}
			if (target != null && results != null)
				target.assign(results, env);
			if (results == null || results.length == 0)
				return null;
			return results[0];
		}
		catch (TraceException e)
		{
			// An error that is already wrapped is rethrown unchanged, so the trace keeps the node
			// nearest the failure.
			throw e;
		}
		catch (Exception e)
		{
			throw new TraceException(e, this);
		}
	}

	private Matrix index(Matrix value, SymbolTable env) throws Exception
	{
		ExprList indices = getIndices();
		if (indices.size() == 0)
			return kind == 1 ? value.copy() : value;
		if (indices.size() == 1)
		{
			sizeHint = value.numel();
			int[] idx = positions(indices.getExpr(0), value.numel(), env);
			if (value instanceof CellArray)
				return ((CellArray) value).cells[idx[0] % value.rows][idx[0] / value.rows];
			// ':' and a column vector give a column, anything else a row
			int rows = 1, cols = idx.length;
			// Example: for a 3x1 vector, v([1 3]) gives a 2x1 result, while a 2x2 matrix indexed
			// by [1 2] gives a 1x2 row.
			if (indices.getExpr(0) instanceof ColonExpr || (value.cols == 1 && value.rows > 1))
			{
				rows = idx.length;
				cols = 1;
			}
			Matrix result = value instanceof CharMatrix ? new CharMatrix(rows, cols)
				: new Matrix(rows, cols);
			for (int i = 0; i < idx.length; i++)
				result.setComplexAt(i, value.getComplexAt(idx[i]));
			return result;
		}
		if (indices.size() > 2)
			fail("???  FnattLab is limited to matrices with maximum 2 dimensions.");
		// sizeHint is set to the row count before the row index is evaluated and to the column
		// count before the column index, so end takes the right size in each; this order must be
		// kept.
		sizeHint = value.rows;
		int[] rowIndex = positions(indices.getExpr(0), value.rows, env);
		sizeHint = value.cols;
		int[] columnIndex = positions(indices.getExpr(1), value.cols, env);
		if (value instanceof CellArray)
			return ((CellArray) value).cells[rowIndex[0]][columnIndex[0]];
		boolean allRows = indices.getExpr(0) instanceof ColonExpr;
		boolean allColumns = indices.getExpr(1) instanceof ColonExpr;
		// The end bounds passed to the subMatrix methods are inclusive, hence rows - 1 and cols -
		// 1.
		if (allRows && allColumns)
			return value.subMatrix(0, value.rows - 1, 0, value.cols - 1);
		if (allColumns)
			return value.subMatrixRowIndex(rowIndex, 0, value.cols - 1);
		if (allRows)
			return value.subMatrixColumnIndex(0, value.rows - 1, columnIndex);
		return value.submatrixByIndex(rowIndex, columnIndex);
	}

	/**
	 * The 0-based positions an index expression selects out of count; ':' selects all.
	 */
	private int[] positions(Expr e, int count, SymbolTable env) throws Exception
	{
		int[] idx;
		if (e instanceof ColonExpr)
		{
			idx = new int[count];
			for (int i = 0; i < count; i++)
				idx[i] = i;
			return idx;
		}
		Matrix m = e.evaluate(env);
		idx = new int[m.numel()];
		for (int i = 0; i < idx.length; i++)
		{
			// Real parts are rounded half away from zero and made 0-based, so 2.5 selects position
			// 2 (the third element); imaginary parts are ignored, and a value below 1 or above
			// count fails.
			idx[i] = (int) MathUtil.toInteger(m.getComplexAt(i).getReal()) - 1;
			if (idx[i] < 0)
				fail("???  Index into matrix is negative or zero");
			if (idx[i] >= count)
				fail("???  Index exceeds matrix dimensions.");
		}
		return idx;
	}
}
