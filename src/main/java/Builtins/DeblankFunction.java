/*
 * Strips leading and trailing whitespace (characters up to space) from the input string.
 */
package Builtins;

public class DeblankFunction extends BStringFunction {

	public String transform(String s) {
		return s.trim();
	}
}
