/*
 * Makes toupper behave exactly like upper by inheriting UpperFunction unchanged.
 */
package Builtins;

public class ToupperFunction extends UpperFunction {
}
