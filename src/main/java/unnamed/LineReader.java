/*
 * Splits a character stream into lines by reading one character at a time from the wrapped Reader;
 * close passes on to that Reader.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a Reader line by line, as CLDC has no BufferedReader.
 */
public class LineReader
{
	private Reader in;

	public LineReader(Reader in)
	{
		this.in = in;
	}

	/**
	 * Returns the next line without its '\n', with every '\r' dropped, or null at the end. A final
	 * newline ends the last line and gives no empty line after it.
	 */
	public String readLine() throws IOException
	{
		StringBuffer line = new StringBuffer();
		int c = in.read();
		// Only a read that reaches the end before any character gives null, so an empty line
		// between two newlines gives "".
		if (c < 0)
			return null;
		while (c >= 0 && c != '\n')
		{
			if (c != '\r')
				line.append((char)c);
			c = in.read();
		}
		return line.toString();
	}

	public void close() throws IOException
	{
		in.close();
	}
}
