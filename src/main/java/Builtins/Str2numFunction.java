/*
 * Parses the first argument's string form with Complex.parse and wraps the value using
 * Matrix.fromComplex.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Complex;
import unnamed.Matrix;
import unnamed.SymbolTable;

public class Str2numFunction extends BuiltinFunction {
    public Matrix[] execute(SymbolTable symbols, Matrix parameters[], int nargout) throws Exception {
       return new Matrix[] { Matrix.fromComplex(Complex.parse(parameters[0].toString())) };
    }
}
