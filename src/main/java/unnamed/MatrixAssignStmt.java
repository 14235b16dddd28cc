package unnamed;

import java.io.PrintStream;

public class MatrixAssignStmt extends Statement {

    public MatrixAssignStmt(int token) {
        super(token);
    }

    public IdList getTarget() {
        return (IdList)getChild(0);
    }

    public AssignValue getValue() {
        return (AssignValue)getChild(1);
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
    public Matrix evaluate(Environment environment)
            throws Exception
    {
        return getValue().evaluate(environment);
    }

    /**
     * Binds result[i] to the i-th target name and appends a line to output. Null entries are
     * skipped, so that name keeps its previous value.
     */
    public void assign(Matrix result[], Environment environment) {
        for(int i = 0; i < result.length; i++)
            if(result[i] != null) {
                String id = getTarget().itemAt(i).getName();
                output += id + " = " + result[i] + "\n";
                environment.add(id, result[i]);
            }

    }
}
