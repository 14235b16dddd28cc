/*
 * A matrix whose elements are themselves matrices. The Matrix base is built 0x0, and then rows and
 * cols are set to the shape of the cell grid. toString prints each cell in full when compact is
 * set, or else only its size, tab-separated, with one line per row.
 */
package unnamed;

public class CellArray extends Matrix {
	public Matrix[][] cells;
	public boolean compact = false;

	public CellArray(int x, int y) {
		super(0, 0);
		rows = x;
		cols = y;
		cells = new Matrix[x][y];
	}

	/**
	 * A new cell array of the same shape holding copies of these cells.
	 */
	public Matrix copy() {
		CellArray r = new CellArray(rows, cols);
		r.compact = compact;
		for (int i = 0; i < cells.length; ++i) {
			r.cells[i] = new Matrix[cells[i].length];
			for (int j = 0; j < cells[i].length; ++j)
				r.cells[i][j] = cells[i][j].copy();
		}
		return r;
	}

	public String toString() {
		String s = "";
		for (int i = 0; i < cells.length; ++i) {
			for (int j = 0; j < cells[i].length; ++j) {
				if (compact)
					s += cells[i][j].toString();
				else
					s += cells[i][j].sizeString() + '\t';
			}
			s += '\n';
		}
		return s;
	}
}
