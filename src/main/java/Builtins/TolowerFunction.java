/*
 * Makes tolower behave exactly like lower by inheriting LowerFunction unchanged.
 */
package Builtins;

public class TolowerFunction extends LowerFunction {
}
