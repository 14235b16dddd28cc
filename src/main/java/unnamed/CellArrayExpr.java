/*
 * Evaluates a cell-array literal whose children are CellRow nodes. evaluate turns each row element
 * into its own Matrix and stores it in a CellArray grid, and dump prints the rows as an indented
 * tree.
 */
package unnamed;

import java.io.PrintStream;

public class CellArrayExpr extends PrimaryExpr {

    public CellArrayExpr(int token) {
        super(token);
    }

    public int getRowCount() {
        return getChildCount();
    }

    public CellRow getRow(int index) {
        return (CellRow)getChild(index);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "CellArray");
        String childIndent = indent + "  ";
        for(int i = 0; i < getRowCount(); i++)
            getRow(i).dump(childIndent, stream);
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        int rowCount = getRowCount();
        // With no rows the result is a 0-by-0 CellArray, which also keeps getRow(0) from being
        // reached.
        if(rowCount == 0)
            return new CellArray(0, 0);
        CellRow firstRow = getRow(0);
        CellArray array = new CellArray(rowCount, firstRow.size());
        for(int r = 0; r < rowCount; r++) {
            CellRow row = getRow(r);
            int elems = row.size();
            // Each row gets an array sized by its own element count, so a row of a different
            // length than the first row keeps its own length.
            array.cells[r] = new Matrix[elems];
            for(int col = 0; col < elems; col++)
                array.cells[r][col] = row.getElement(col).evaluate(environment);

        }

        return array;
    }
}
