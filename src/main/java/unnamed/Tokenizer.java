/*
 * Splits a string at any character of the delimiter set. All tokens are found at construction and
 * then handed out in order. With returns false, runs of delimiters are skipped, so no empty tokens
 * appear. With returns true, every delimiter character is also returned as a one-character token.
 */
package unnamed;

import java.util.Enumeration;

public class Tokenizer {
	public Enumeration tokens = null;
	public int tokenCount;
	public String delimiters;

	public Tokenizer(String s, String delim, boolean returns) {
		java.util.Vector tokenV = new java.util.Vector();

		delimiters = delim;
		// A null or empty string leaves tokens null, so hasMoreTokens is false and nextToken
		// returns null.
		if (s == null || s.length() == 0)
			return;

		if (returns == false) {
			int i = 0;
			int j;
			while (i < s.length() && isDelimiter(s.charAt(i)))
				i++;
			while (i < s.length()) {
				j = i + 1;
				while (j < s.length() && !isDelimiter(s.charAt(j)))
					j++;
				if (j == s.length()) {
					tokenV.addElement(s.substring(i));
					break;
				} else {
					tokenV.addElement(s.substring(i, j));
				}
				i = j + 1;
				while (i < s.length() && isDelimiter(s.charAt(i)))
					i++;
			}
		} else {
			int i = 0;
			int j;
			while (i < s.length()) {
				if (isDelimiter(s.charAt(i)))
					tokenV.addElement("" + s.charAt(i));
				else {
					j = i + 1;
					while (j < s.length() && !isDelimiter(s.charAt(j)))
						j++;
					if (j == s.length()) {
						tokenV.addElement(s.substring(i));
						break;
					} else {
						tokenV.addElement(s.substring(i, j));
					}
					// Setting i to j - 1 lets the i++ below land on the delimiter at j, which is
					// then emitted as its own token; for example, "a,b" with "," gives a, ",", b.
					i = j - 1;
				}
				i++;
			}
		}
		tokens = tokenV.elements();
		tokenCount = tokenV.size();
	}

	public Tokenizer(String s, String delim) {
		this(s, delim, false);
	}

	private boolean isDelimiter(char c) {
		for (int i = 0; i < delimiters.length(); ++i) {
			if (delimiters.charAt(i) == c)
				return true;
		}
		return false;
	}

	public boolean hasMoreTokens() {
		if (tokens == null)
			return false;
		return tokens.hasMoreElements();
	}

	public String nextToken() {
		if (tokens == null || tokenCount == 0)
			return null;
		--tokenCount;
		return (String) tokens.nextElement();
	}

	public int countTokens() {
		return tokenCount;
	}
}
