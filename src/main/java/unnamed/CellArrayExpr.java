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
        int cells = getRowCount();
        // No rows gives a 0x0 cell array.
        if(cells == 0)
            return new CellArray(0, 0);
        CellRow firstRow = getRow(0);
        // The column count comes from the first row, but each row array is then replaced at its
        // own length, so rows may differ in width.
        CellArray array = new CellArray(cells, firstRow.size());
        for(int entries = 0; entries < cells; entries++) {
            CellRow row = getRow(entries);
            int elems = row.size();
            array.cells[entries] = new Matrix[elems];
            // Cells are evaluated row by row, left to right.
            for(int col = 0; col < elems; col++)
                array.cells[entries][col] = row.getElement(col).evaluate(environment);

        }

        return array;
    }
}
