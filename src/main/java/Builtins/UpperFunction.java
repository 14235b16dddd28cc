/*
 * Upper-cases strings with String.toUpperCase, which follows the default locale.
 */
package Builtins;

public class UpperFunction extends BStringFunction {
    public String transform(String s) {
	return s.toUpperCase();
    }
}
