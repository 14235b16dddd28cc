/*
 * Builds the lexer's error, either from a message given by the caller or from one composed of the
 * position, the offending character and the text read before it. Control characters, quotes and
 * backslashes in that text are escaped so the message stays on one line, and the numeric reason
 * travels with it.
 */
package unnamed;

/**
 * Thrown by MatlabLexer when no token matches; unchecked, so the Parser passes it on.
 */
public class LexicalException extends Error {
	/** Why the error was thrown, e.g. 0 for an unmatched character, 2 for a bad lexical state. */
	public int reason;

	public LexicalException(String message, int reason) {
		super(message);
		this.reason = reason;
	}

	public LexicalException(boolean eofSeen, int lexState, int line, int column, String after,
			char c, int reason) {
		// At end of input the character means nothing, so <EOF> is printed in place of the
		// character and its code.
		this("Lexical error at line " + line + ", column " + column + ".  Encountered: "
				+ (eofSeen ? "<EOF> " : ("\"" + escape(String.valueOf(c)) + "\" (" + (int) c + "), "))
				+ "after : \"" + escape(after) + "\"", reason);
	}

	private static String escape(String s) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (ch == '\n')
				b.append("\\n");
			else if (ch == '\r')
				b.append("\\r");
			else if (ch == '\t')
				b.append("\\t");
			else if (ch == '"' || ch == '\\')
				b.append('\\').append(ch);
			else
				b.append(ch);
		}
		return b.toString();
	}
}
