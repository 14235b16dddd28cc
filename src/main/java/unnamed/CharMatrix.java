/*
 * Stores text as character codes in the real array. When setRow writes a string longer than a row,
 * every row is padded to the new width with blanks, and toString turns the codes back into text.
 */
package unnamed;

/**
 * The character (string) matrix: real holds the character codes, one row a line of text.
 */
public class CharMatrix extends Matrix {
	public CharMatrix(String s) {
		this(1, s.length());
		for (int k = 0; k < cols; k++)
			real[0][k] = s.charAt(k);
	}

	public CharMatrix(int rows, int cols) {
		super(rows, cols);
	}

	/** n rows of no characters, to be filled with setRow. */
	public CharMatrix(int n) {
		this(n, 0);
	}

	/** Writes s into row; when s is longer than a row, all rows are widened with blanks. */
	public void setRow(int row, String s) {
		// Example: with rows "abc" and "de ", setRow(1, "hello") widens every row to five columns,
		// so row 0 becomes "abc  ", and row 1 is then written as "hello".
		if (s.length() > cols) {
			double[][] wider = new double[rows][s.length()];
			for (int i = 0; i < rows; i++)
				for (int k = 0; k < s.length(); k++)
					wider[i][k] = k < cols ? real[i][k] : ' ';
			real = wider;
			imag = new double[rows][s.length()];
			cols = s.length();
		}
		for (int k = 0; k < cols; k++)
			real[row][k] = k < s.length() ? s.charAt(k) : ' ';
	}

	/** Each row's characters, rows joined by '\n'. */
	public String toString() {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < rows; i++) {
			if (i > 0)
				b.append('\n');
			for (int k = 0; k < cols; k++)
				b.append((char) real[i][k]);
		}
		return b.toString();
	}
}
