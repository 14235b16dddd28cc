/*
 * Builds a row vector from a colon range whose children are start, optional step and end; a single
 * child simply yields that child's value. The bounds and step are read from element [0][0] of each
 * evaluated child, and failures are rethrown as a TraceException tied to this node.
 */
package unnamed;

import java.io.PrintStream;

public class RangeExpr extends PrimaryExpr {

    public RangeExpr(int token) {
        super(token);
    }

    public int getElementCount() {
        return getChildCount();
    }

    public Expr getElement(int index) {
        return (Expr)getChild(index);
    }

    public void dump(String indent, PrintStream stream) {
        stream.println(indent + "Vector");
        String childIndent = indent + "  ";
        for(int i = 0; i < getElementCount(); i++)
            getElement(i).dump(childIndent, stream);
    }

    public void setBounds(int line, int column) {
        super.line = line;
        super.column = column;
    }

    public Matrix evaluate(SymbolTable environment)
            throws Exception
    {
        try {
            if(getElementCount() == 1)
                return getElement(0).evaluate(environment);
            double first = getElement(0).evaluate(environment).real[0][0];
            double last = getElement(getElementCount() - 1).evaluate(environment).real[0][0];
            double dist;
            // Two children mean start:end with step 1; with three, the middle child is the step.
            if(getElementCount() == 2)
                dist = 1.0;
            else
                dist = getElement(1).evaluate(environment).real[0][0];
            // 1:0.5:2 gives (2-1)/0.5+1 = 3 elements (1, 1.5, 2), while 1:2.9 gives 2. The small
            // tolerance keeps 0:0.1:0.3 at 4 elements; a range running the wrong way is empty.
            double steps = (last - first) / dist;
            int length = steps < 0 ? 0 : (int)(steps + 1e-10) + 1;
            Matrix result = new Matrix(1, length);
            for(int i = 0; i < length; i++)
                result.setComplex(0, i, new Complex(first + i * dist));

            return result;
        }
        catch(TraceException e) {
            // A TraceException from a nested node already carries its location, so it passes
            // through rather than being wrapped a second time.
            throw e;
        }
        catch(Exception e) {
            throw new TraceException(e, this);
        }
    }
}
