package unnamed;

import garrania.FnattLab;

import java.io.PrintStream;

public class StatementBlock extends BlockNode {

    public StatementBlock(int token) {
        super(token);
    }

    public int getStatementCount() {
        return getChildCount();
    }

    public Statement getStatement(int index) {
        return (Statement)getChild(index);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Stmts");
        String childIndent = indent + "  ";
        for(int i = 0; i < getStatementCount(); i++)
            getStatement(i).dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        // Statements run in order against the same environment, so later ones see what earlier
        // ones assigned.
        for(int i = 0; i < getStatementCount(); i++) {
            Statement stmt = getStatement(i);
            Matrix result = stmt.evaluate(environment);
            // the value of a bare expression is kept as "ans"
            if(result != null && (stmt instanceof Expr))
                environment.add("ans", result.copy());
            // Printing needs a non-null result and the statement's echo flag; null results are
            // neither stored nor printed.
            if(result != null && stmt.echo)
                FnattLab.printResult(result, stmt);
        }

        // A block yields no value of its own.
        return null;
    }
}
