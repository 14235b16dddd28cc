/*
 * Plain token record filled in by the lexer. newToken sets only kind, and toString returns image,
 * which is null until it is set.
 */
package unnamed;

/**
 * A token read by MatlabLexer. next links the tokens the parser reads; specialToken links the
 * blanks and comments read before this token.
 */
public class Token {
	public int kind;
	public int beginLine, beginColumn, endLine, endColumn;
	public String image;
	public Token next;
	public Token specialToken;

	public Token() {
	}

	public static Token newToken(int ofKind) {
		Token t = new Token();
		t.kind = ofKind;
		return t;
	}

	public String toString() {
		return image;
	}
}
