/*
 * A return statement evaluates by throwing the one shared returnSignal, which unwinds evaluation
 * until some caller catches it; dump prints Return.
 */
package unnamed;

import java.io.PrintStream;

public class ReturnStmt extends Statement {
	/**
	 * One shared instance is thrown for every return, so throwing allocates nothing.
	 */
	public static Exception returnSignal = new Exception() {};

	public ReturnStmt( int token ) {
		super( token );
	} //endf m

	public void dump( String prefix, PrintStream out ) {
		out.println( prefix + "Return" );
	} //endf m

	public Matrix evaluate(SymbolTable st) throws Exception {
		throw returnSignal;
	} //endf m
} //endc
