/*
 * Abstract base of expression nodes; dump prints a fixed label, and the default evaluate prints a
 * not-supported line and returns null.
 */
package unnamed;

import java.io.PrintStream;

public abstract class Expr extends Statement {

    public Expr(int token) {
        super(token);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Expr");
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        System.out.println("tolka() not supported: " + this);
        return null;
    }
}
