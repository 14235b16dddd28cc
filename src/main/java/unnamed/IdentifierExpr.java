/*
 * Expression node for a named identifier. The name is null until setName is called, and
 * setPosition records the source line and column.
 */
package unnamed;

public class IdentifierExpr extends Expr {
    private String name = null;

	public IdentifierExpr(int i) {
		super(i);
	}
	public String getName() {
	    return name;
	}
	public void setName(String n) {
	    name = n;
	}
	public void dump(String indent, java.io.PrintStream out) {
	    out.println(indent + "Id" + "\"" + getName() + "\"");
	}

	public void setPosition(int ln, int co) {
	    line = ln;
	    column = co;
	}
}
