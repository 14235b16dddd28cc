package unnamed;

import garrania.FnattLab;

import java.io.IOException;

public class MatrixIO {

	// Load Matrix from filesystem
	public MatrixReader reader = null;

	// Record matrix to filesystem
	public FileOutputBuffer writer = null;

	/**
	 * The first search path, if any, is prepended to the file name. Returns false when opening
	 * throws.
	 */
	public boolean open(String file, boolean writing) {
		boolean status;

		String fullName = file;
		if (FnattLab.searchPaths != null && FnattLab.searchPaths.size() > 0) {
			fullName = (String)FnattLab.searchPaths.elementAt(0) + file;
		}

		if (writing) {
			try {
				writer = new FileOutputBuffer(fullName);
				status = writer != null;
			}
			catch (Exception e) {
				status = false;
			}
		}
		else {
			try {
				reader = new MatrixReader(fullName);
				status = reader != null;
			}
			catch (Exception e) {
				status = false;
			}
		}

		return status;
	}

	/**
	 * A write that failed on the file or in the record store is thrown on, so save reports it.
	 */
	public void close() throws IOException {
		if (writer != null) {
			try { writer.close(); }
			finally { writer = null; }
		}
		if (reader != null) {
			try { reader.close(); reader = null;}
			catch (Exception e) {}
		}
	}

	/**
	 * ASCII letters only: 65..90 and 97..122.
	 */
	public boolean isLetter(int c) {
		return (c > 64 && c < 91) || (c > 96 && c < 123);
	}

	public boolean isIdentChar(int c) {
		// Digits are 48..57; an identifier may contain them but cannot start with one, since the
		// name scan begins at the first letter.
		return isLetter(c) || (c == '_') || (c > 47 && c < 58);
	}

	/**
	 * Reads the layout writeMatrix produces: a name, the rest of that line ignored, then one row
	 * per line up to ']'. Returns false on end of input before the name or the data, or when the
	 * data has no newline.
	 */
	public boolean readMatrix(SymbolTable st) {
		if (reader == null)
			return false;

		boolean wellFormed = true;

		String name;
		StringBuffer nn;
		int c;
		int matdims, matcols, cnt, ln;
		String s, subs;
		Tokenizer ss;
		Matrix mat = null;
		double value, ivalue;
		boolean complex;

		// First we grab the name of the object to read and create
		// an object in the symbol table with this name
		try {
			while ((c = reader.read()) != -1 && !isLetter(c))
				;

			// Check for EOF before name of the matrix was identified
			if (c == -1) return false;

			nn = new StringBuffer();
			nn.append((char)c);
			while ((c = reader.read()) != -1 && isIdentChar(c))
				nn.append((char)c);
			name = nn.toString();
		} catch (Exception e) {
			return false;
		}

		nn = new StringBuffer();

		// Now the characters after the matrix name until the
		// data array starts.
		// The first read skips until a newline and throws it away
		try {
			while ((c = reader.read()) != -1 && c != '\n')
				;

			// End of file before the data array starts
			if (c == -1) return false;

			// Read data array until terminating brace
			while ((c = reader.read()) != -1 && c != ']')
				nn.append((char)c);
		}
		catch (Exception e) {
			return false;
		}

		// Check for single line matrix for bad format
		s = nn.toString();
		if (s.indexOf('\n') < 0)
			wellFormed = false;
		else {
			// check for complex values ("2.0i", not the i of "Infinity") and set the complex flag accordingly
			complex = (s.indexOf("i ") >= 0 || s.indexOf("i\n") >= 0);

			matdims = 0; matcols = 0;
			int pos;
			// Rows are counted by newlines, so text after the last newline and before ']' is never
			// read.
			for (pos=0; pos<s.length(); pos++)
				if (s.charAt(pos) == '\n') matdims++;

			// Create the Matrix once we have the dimensions (in fact matcols
			// isn't even set until the first row has been identified)
			for (ln=0; ln<matdims; ln++) {
				if (ln != 0)
					s = s.substring(s.indexOf('\n')+1);
				ss = new Tokenizer(s.substring(0, s.indexOf('\n')), " ");
				if (ln==0) {
					matcols = ss.countTokens();
					// E.g. "1.0 2.0i 3.0 4.0i" has 4 tokens, so 2 columns.
					if (complex) matcols /= 2;
					mat = new Matrix(matdims, matcols);
				}
				// Every row must have at least as many tokens as the first row; a short row or a
				// non-numeric token throws out of this method.
				for (cnt = 0; cnt< matcols; cnt++) {
					value = Double.parseDouble(ss.nextToken());
					ivalue = 0;
					if (complex) {
						subs = ss.nextToken();
						// Drops the trailing 'i' before parsing.
						subs = subs.substring(0, subs.length()-1);
						ivalue = Double.parseDouble(subs);
					}
					mat.real[ln][cnt] = value;
					mat.imag[ln][cnt] = ivalue;
				}
			}
		}


		// Now add it to the symbol table, and return
		if (name != null && mat != null) {
			mat.variableName = name;
			st.add(name, mat);
		}
		return wellFormed;
		}


	// This is how we write the Matrix file.
	public void writeMatrix(String name, Matrix mat) {
		if (writer == null)
			return;
		int r,c;
		boolean complex = !mat.isRealValued();
		StringBuffer s = new StringBuffer();
		// E.g. a 1x2 real matrix is written as "a = [\n1.0 2.0 \n];\n", which readMatrix reads
		// back.
		s.append(name + " = [\n");
		for (r=0; r<mat.rows; r++) {
			for (c=0; c<mat.cols; c++) {
				s.append(mat.real[r][c] + " ");
				if (complex) s.append(mat.imag[r][c]+"i ");
			}
			s.append("\n");
		}
		s.append("];\n");

		try {
			String ss = s.toString();
			int len = ss.length();
			// Each char goes through write(int), so only its low byte reaches the output; write
			// failures are kept by the buffer and thrown by close.
			for (r=0; r<len; r++)
				writer.write(ss.charAt(r));
		} catch (Exception e) {}
	}

	public static boolean initialized = false;

	static public void initialize() {
		if (!initialized) {
			initialized = true;
		}
	}
}
