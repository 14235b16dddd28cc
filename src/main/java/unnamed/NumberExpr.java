/*
 * Numeric literal node. evaluate parses the stored text into a new 1-by-1 matrix, in the imaginary
 * part when imaginary is set.
 */
package unnamed;

import java.io.PrintStream;

/**
 * An Expr representing a numeric literal, real or imaginary.
 * 
 *
 */
public class NumberExpr extends LiteralExpr {
	
	/** 
	 * The raw string rep
	 */
	private String value;
	
	public boolean imaginary = false;
	public NumberExpr(int type) {
		super(type);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void dump(String prefix, PrintStream out) {
		out.println(prefix + "Number" + "\"" + getValue() + "\"");
	}
	
	public Matrix evaluate(SymbolTable t)
	{
		Matrix m = new Matrix(1,1);
		// Double.parseDouble throws NumberFormatException for text it cannot parse, and
		// NullPointerException if setValue was never called.
		if(imaginary) m.imag[0][0] = Double.parseDouble(getValue());
		else m.real[0][0] = Double.parseDouble(getValue());
		return m;
	}

}
