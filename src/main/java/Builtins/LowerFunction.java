/*
 * Supplies transform for BStringFunction and returns the text lower-cased with String.toLowerCase.
 */
package Builtins;

public class LowerFunction extends BStringFunction {
    public String transform(String s) {
	return s.toLowerCase();
    }
}
