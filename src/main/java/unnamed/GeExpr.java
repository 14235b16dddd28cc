/*
 * Binary expression node with two child expressions. dump prints its label and then both operands
 * one level deeper. evaluate computes the left operand, then the right, and combines them with
 * compareMask(b, false, true, true).
 */
package unnamed;

import java.io.PrintStream;

public class GeExpr extends Expr {
    public GeExpr( int token ) {
        super( token );
    } //endf m

    public Expr getLeftOperand() {
        return (Expr) getChild(0);
    } //endf m

    public Expr getRightOperand() {
        return (Expr) getChild(1);
    } //endf m

    public void dump( String prefix, PrintStream out ) {
        out.println( prefix + "GeExpr" );
        prefix += "  ";

        getLeftOperand().dump( prefix, out );
        getRightOperand().dump( prefix, out );
    } //endf m

    public Matrix evaluate(SymbolTable st) throws Exception {

        Matrix a = getLeftOperand().evaluate(st);
        Matrix b = getRightOperand().evaluate(st);

        Matrix ret = null;

        // A scalar on either side, or two matrices of equal size, is accepted. Any other shape
        // pair goes to fail.
        if (a.isScalar() || b.isScalar() || Matrix.sameSize(a, b)) {
            ret = a.compareMask(b, false, true, true);
        } else {
            fail("Matrix dimensions must agree");
        } //endif

        return ret;
    } //endf m
} //endc GeExpr
