/*
 * Abstract base for primary expression nodes; dump prints only a fixed "Primary" label.
 */
package unnamed;

import java.io.PrintStream;

public abstract class PrimaryExpr extends Expr {

    public PrimaryExpr(int token) {
        super(token);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Primary");
    }
}
