package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A scope holding name bindings, linked to its enclosing scope.
 * 
 * 
 */
public class Scope

{

	/**
	 * The activation table that holds the attributes of this scope.<br>
	 * Maps Strings to Values
	 */
	public Hashtable bindings;

	/**
	 * The list of the names that are declared in this scope.
	 */
	public ObjectList names;

	/**
	 * The enclosing scope. It is null at the very outside.
	 */
	public Scope parent;

	/**
	 * The symbol table this scope belongs to.
	 */
	private final SymbolTable table;

	/**
	 * Creates a new activation table with a given parent.
	 * 
	 * @param parent
	 *            the enclosing scope.
	 */
	public Scope(SymbolTable table, Scope parent) {
		this.table = table;
		bindings = new Hashtable();
		names = new NameList();
		this.parent = parent;
	}

	/**
	 * Declares a name in this scope.
	 * 
	 * @param name
	 *            the name to declare in this scope.
	 */
	public void declare(String name) {
		// Keeps names free of duplicates.
		if (!names.contains(name)) {
			names.append(name);
		}
	}

	/**
	 * Returns whether the given name is declared in this scope.
	 * 
	 * @param name
	 *            the name to check.
	 * @return true if the name is declared, otherwise false.
	 */
	public boolean isDeclared(String name) {
		return names.contains(name);
	}

	/**
	 * Returns the Value associated with the specified identifier
	 */
	public Object find(String identifier) {
		// Searches this scope, then each enclosing scope outward; the first match wins. Hashtable
		// stores no null values, so null always means "not bound".
		Object result = bindings.get(identifier);
		if (result == null && parent != null) {
			return parent.find(identifier);
		} else {
			return result;
		}
	}

	/**
	 * Merges the bindings of this scope into its parent. Bindings whose names
	 * are declared in this scope stay local.
	 */
	public void mergeIntoParent() {
		Enumeration e = bindings.keys();
		// At the outermost scope there is no parent, so nothing is merged and all bindings are
		// dropped on exit.
		if (parent != null) {
			while (e.hasMoreElements()) {
				String next = (String) e.nextElement();
				// Undeclared names overwrite any binding of the same name in the parent.
				if (!isDeclared(next)) {
					parent.bindings.put(next, bindings.get(next));
				} else {
					// we have a local variable here. Do not merge it into the
					// parent.
				}
			}
		}
	}
}
