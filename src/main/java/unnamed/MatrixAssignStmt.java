package unnamed;

import java.io.PrintStream;

public class MatrixAssignStmt extends Statement {

    /**
     * The lines the last assign produced, for FnattLab to print.
     */
    public String text = "";

    public MatrixAssignStmt(int token) {
        super(token);
    }

    public IdList getTarget() {
        return (IdList)getChild(0);
    }

    public VariableExpr getValue() {
        return (VariableExpr)getChild(1);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "MatAssign");
        String childIndent = indent + "  ";
        getTarget().dump(childIndent, stream);
        getValue().dump(childIndent, stream);
    }

    /**
     * Returns the value without binding it; assign does the binding.
     */
    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        return getValue().evaluate(environment);
    }

    /**
     * Binds result[i] to the i-th target name and appends a line to text. Null entries are
     * skipped, so that name keeps its previous value.
     */
    public void assign(Matrix result[], SymbolTable environment) {
        text = "";
        for(int i = 0; i < result.length; i++)
            if(result[i] != null) {
                String id = getTarget().itemAt(i).getName();
                text += id + " = " + result[i] + "\n";
                result[i].variableName = id;
                environment.add(id, result[i]);
            }

    }
}
