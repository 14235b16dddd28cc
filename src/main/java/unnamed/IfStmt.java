/*
 * Runs an if/elseif/else node whose four children sit at fixed positions: condition, then-block,
 * elseif list and else block. The then-block runs when Matrix.hasZero reports false for the
 * condition. Otherwise elseif entries are tried in order, and the else block runs only if none
 * returns a non-null result.
 */
package unnamed;

import java.io.PrintStream;

public class IfStmt extends Statement {

    public IfStmt(int token) {
        super(token);
    }

    public Expr getCondition() {
        return (Expr)getChild(0);
    }

    public StatementBlock getThenBlock() {
        return (StatementBlock)getChild(1);
    }

    public ElseifSelectionList getElseifList() {
        return (ElseifSelectionList)getChild(2);
    }

    public ElseBlock getElseBlock() {
        return (ElseBlock)getChild(3);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "IfStmt");
        String childIndent = indent + "  ";
        getCondition().dump(childIndent, stream);
        getThenBlock().dump(childIndent, stream);
        // dump and evaluate call children 2 and 3 without null checks, so both must be present
        // even when the source has no elseif or else.
        getElseifList().dump(childIndent, stream);
        getElseBlock().dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        Matrix condition = getCondition().evaluate(environment);
        if(!Matrix.hasZero(condition))
            getThenBlock().evaluate(environment);
        else {
            // the first elseif branch that yields a result ends the statement
            for(int elseifs = 0; elseifs < getElseifList().size(); elseifs++) {
                Matrix result = getElseifList().get(elseifs).evaluate(environment);
                if(result != null)
                    return null;
            }

            getElseBlock().evaluate(environment);
        }
        // The value is always null, so an enclosing StatementBlock neither stores it as ans nor
        // prints it.
        return null;
    }
}
