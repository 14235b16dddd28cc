/*
 * Parses the text as base 16 and returns its decimal form as text, so ff gives 255.
 */
package Builtins;

public class Hex2decFunction extends BStringFunction{
	public String transform(String hex){
		return "" + Integer.parseInt(hex, 16);
	}
}
