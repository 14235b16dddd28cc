/*
 * Base class for functions built into the interpreter. createBuiltin loads a subclass by name
 * through reflection. call checks the argument and result counts against the limits, where -1
 * means unchecked, and then hands off to the subclass's execute. applyElementwise builds a new
 * matrix by passing every element through apply.
 */
package unnamed;

public abstract class BuiltinFunction extends FunctionNode {
    public static FunctionNode createBuiltin(String name) {
        try {
            // For the name "sum" the loaded class is Builtins.SumFunction. Any failure returns
            // null, including an empty name, a missing class or a class that is not a
            // BuiltinFunction.
            Class c = Class.forName("Builtins." + 
              Character.toUpperCase(name.charAt(0)) +
              name.substring(1) + "Function");
            return (BuiltinFunction) c.newInstance();
        } catch(Exception e) {
            return null;
        }
    }
    
    public BuiltinFunction() {
        super(0);
        builtin = true;
    }
    
    public boolean valid = true;
    public int maxInputs = -1;
    public int minInputs = -1;
    public int maxOutputs = -1;
    
    public Matrix[] call(SymbolTable st, Matrix[] i, int nargout) throws Exception {
        if ((maxInputs != -1) && (i.length > maxInputs))
            throw new Exception("??? error using "+functionName+
                    "\nToo many input arguments");
        if ((minInputs != -1) && (i.length < minInputs))
            throw new Exception("??? error using "+functionName+
                    "\nNot enoung input arguments");
        if ((maxOutputs != -1) && (nargout > maxOutputs))
            throw new Exception("??? error using "+functionName+
                    "\nToo many output arguments.");
        // A null input means execute is skipped. A warning is printed, and the result is a
        // one-element array holding an empty 0x0 matrix.
        for (int j=0; j<i.length; j++)
            if (i[j]==null) {
                Matrix[] out = new Matrix[1];
                out[0] = new Matrix(0, 0);
                System.out.println("Warning, null argument to builtin:"+functionName+"\nreturning null");
                return out;
            }
        return execute(st, i, nargout);
    }

    public abstract Matrix[] execute(SymbolTable st, Matrix[] i, int nargout) throws Exception;

    /**
     * The per-element function of element-wise builtins; the default leaves the element as it is.
     */
    public Complex apply(Complex c) {
        return c;
    }

    /**
     * A new matrix of m's shape holding f.apply of each element.
     */
    public static Matrix applyElementwise(BuiltinFunction f, Matrix m) {
        Matrix result = new Matrix(m.rows, m.cols);
        for (int r = 0; r < m.rows; r++)
            for (int c = 0; c < m.cols; c++)
                result.setComplex(r, c, f.apply(m.getComplex(r, c)));
        return result;
    }

}
