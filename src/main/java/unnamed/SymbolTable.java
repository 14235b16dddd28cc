package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A stack of nested scopes binding names to matrices, backed by a global table.
 * 
 *
 */
public class SymbolTable {

	/**
	 * The closest enclosing scope.
	 */
	private Scope scope = null;
	
	/**
	 * Static, so one global table is shared by every SymbolTable instance.
	 */
	private static Hashtable globals = new Hashtable();

	/**
	 * The nesting depth of this stack.
	 */
	private int depth = 0;

	
	
	/**
	 * Lists only the innermost scope's bindings, not enclosing scopes or globals; requires a prior
	 * enterBlock.
	 */
	public Enumeration getNames()
	{
		return scope.bindings.keys();
	}
	public int getSize()
	{
		return scope.bindings.size();
	}
	
	
	/**
	 * Binds a name to a value in the global table.
	 */

	public static void addGlobal(String k, Matrix z)
	{
		// Hashtable rejects null keys and values, so neither k nor z may be null.
		globals.put(k,z);
	}
	
	/**
	 * Associates the specified name with the specified value in this activation
	 * table. If the table previously contained a binding for the name, the old
	 * value is replaced.
	 * 
	 * @param name
	 *            the name for the binding.
	 * @param z
	 *            the value to be bound to the name.
	 */
	public void add(String name, Matrix z) {
		// The new binding always goes into the innermost scope, even when an enclosing scope
		// already holds the name.
		if (scope == null)
			throw new Error("SymbolTable.add was called without any prior call to enterBlock");
		// only declare it in the scope when its not already "defined" in the current scope
		if (!scope.isDeclared(name) && lookup(name) == null) {
			scope.declare(name);
		}
		// no check to see if its declared, simply bind the value to the name
		scope.bindings.put(name, z);
	}

	/**
	 * Returns the value of the binding for the specified name.
	 * 
	 * @param name
	 *            the name of the binding whose value is to be returned.
	 * @return the value, to which the binding specified by <code>name</code>
	 *         is associated in this table or in the global table. The
	 *         <code>null</code> value is returned if there was no binding
	 *         for <code>name</code>.
	 */
	public Matrix lookup(String name) {
		if (scope == null)
			throw new Error("SymbolTable.lookup was called without any prior call to enterBlock");
		// Scope chain first, globals last, so a scoped binding shadows a global of the same name.
		Matrix z = (Matrix) scope.find(name);
		if (z != null)
			return z;
		return (Matrix)globals.get(name);
	}

	/**
	 * Enters a new block inside the current one.
	 */
	public void enterBlock() {
		scope = new Scope(this, scope);
		depth++;
	}

	public void declare(String name) {
		scope.declare(name);
	}

	/**
	 * Leaves the current scope. This will cause the enclosing scope of this
	 * scope becoming the current scope.
	 */
	public void exitBlock() {
		if (scope == null)
			throw new Error("SymbolTable.exitBlock was called without any prior call to enterBlock");
		// Drops the current scope with all its bindings; nothing is copied to the enclosing scope.
		this.scope = scope.parent;
		this.depth--;
	}

	/**
	 * Leaves the current scope after merging its non-local bindings into the
	 * enclosing scope, which then becomes the current scope.
	 * 
	 * @param declarations
	 *            names to declare as local in the current scope before merging.
	 */
	public void exitBlockMerging(String[] declarations) {
		if (scope == null)
			throw new Error("SymbolTable.exitBlock was called without any prior call to enterBlock");
		// Null entries are skipped. Declaring here keeps these names out of the merge below.
		for (int ix = 0; ix < declarations.length; ix++) {
			if (declarations[ix] != null)
				scope.declare(declarations[ix]);
		}
		scope.mergeIntoParent();
		this.scope = scope.parent;
		this.depth--;
	}
}
