/*
 * Holds raw text set by the parser and evaluates it to a new character matrix each time, so
 * setText must come before evaluate.
 */
package unnamed;

/**
 * A string literal, or the word after a command such as cd or load.
 */
public class LiteralTextNode extends LiteralExpr
{
	private String text;

	public LiteralTextNode(int type)
	{
		super(type);
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public Matrix evaluate(SymbolTable env) throws Exception
	{
		return new CharMatrix(text);
	}
}
