/*
 * Describes a function definition as a tree node. close reads the name and parameter count from
 * the children once they are attached. call binds the arguments, runs the body, collects the
 * outputs and then rebalances the caller's blocks.
 */
package unnamed;

/**
 * A function definition: child 0 the output IdList, child 1 the name, child 2 the parameter
 * IdList, child 3 the body. ScriptFunction and BuiltinFunction build on it.
 */
public class FunctionNode extends Statement
{
	public boolean declaration;
	public boolean builtin;
	public boolean isFunction;
	public String functionName = "unnamed function";
	public String sourcePath;
	public long timestamp;
	/**
	 * The number of parameters.
	 */
	public int arity;

	public FunctionNode(int type)
	{
		super(type);
	}

	public IdList getOutputs()
	{
		return (IdList) getChild(0);
	}

	public IdentifierExpr getSignature()
	{
		return (IdentifierExpr) getChild(1);
	}

	public IdList getParameters()
	{
		return (IdList) getChild(2);
	}

	public StatementBlock getBody()
	{
		return (StatementBlock) getChild(3);
	}

	// The tree builder closes a definition once all four children are in place.
	public void close()
	{
		functionName = getSignature().getName();
		arity = getParameters().size();
	}

	/**
	 * The Parser registers definitions as it reads them, so evaluating one does nothing.
	 */
	public Matrix evaluate(SymbolTable env) throws Exception
	{
		return null;
	}

	/**
	 * Runs the function in the block the caller entered for it. Parameters and outputs stay local;
	 * other names the body binds are merged into the caller's scope on the way out. Parameters
	 * are copies of the arguments, and the results are copies named "ans" until they are assigned.
	 */
	public Matrix[] call(SymbolTable env, Matrix[] args, int nargout) throws Exception
	{
		IdList parameters = getParameters();
		IdList outputs = getOutputs();
		// Parameter names come first and output names after them: parameters (a, b) with output y
		// give [a, b, y].
		String[] names = new String[parameters.size() + outputs.size()];
		for (int i = 0; i < parameters.size(); i++)
		{
			names[i] = parameters.itemAt(i).getName();
			// Arguments beyond the parameter count are ignored, and parameters without an argument
			// stay unbound.
			if (i < args.length)
				env.add(names[i], args[i].copy());
		}
		for (int i = 0; i < outputs.size(); i++)
			names[parameters.size() + i] = outputs.itemAt(i).getName();
		try
		{
			try
			{
				getBody().evaluate(env);
			}
			catch (Exception e)
			{
				// Only the shared ReturnStmt.returnSignal instance, compared by identity, ends the
				// body quietly; all other exceptions propagate.
				if (e != ReturnStmt.returnSignal)
					throw e;
			}
			// At most nargout outputs are returned, so nargout 3 with two declared outputs gives
			// two. An output the body never bound comes back as null.
			Matrix[] results = new Matrix[nargout < outputs.size() ? nargout : outputs.size()];
			for (int i = 0; i < results.length; i++)
			{
				results[i] = env.lookup(names[parameters.size() + i]);
				if (results[i] != null)
					results[i] = results[i].copy();
			}
			return results;
		}
		catch (TraceException ex)
		{
			// This catch sits outside the body's try, so every function a TraceException passes
			// through adds its own entry.
			ex.addEntry(this, functionName);
			throw ex;
		}
		finally
		{
			// leave the function's block and enter a fresh one, so the caller's exitBlock balances
			env.exitBlockMerging(names);
			env.enterBlock();
		}
	}
}
