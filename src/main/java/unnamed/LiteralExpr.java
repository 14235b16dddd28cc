/*
 * Abstract base for literal nodes; dump prints a fixed "Literal" label, and evaluate comes
 * unchanged from Expr.
 */
package unnamed;

import java.io.PrintStream;

public abstract class LiteralExpr extends PrimaryExpr {

    public LiteralExpr(int token) {
        super(token);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Literal");
    }
}
