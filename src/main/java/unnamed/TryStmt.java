/*
 * Runs a try/catch node. The body block runs, and any Exception it throws is caught and dropped,
 * after which the catch block's body runs if it has one.
 */
package unnamed;

import java.io.PrintStream;

public class TryStmt extends Statement {

    public static Exception sentinel = new Exception() {
    };

    public TryStmt(int token) {
        super(token);
    }

    public StatementBlock getBody() {
        return (StatementBlock)getChild(0);
    }

    public CatchBlock getCatchBlock() {
        return (CatchBlock)getChild(1);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "TryStmt");
        String childIndent = indent + "  ";
        getBody().dump(childIndent, stream);
        getCatchBlock().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        try {
            getBody().evaluate(environment);
        }
        catch(Exception e) {
            CatchBlock catcher = getCatchBlock();
            if(catcher.hasBody())
                catcher.getBody().evaluate(environment);
        }
        return null;
    }
}
