package unnamed;

import java.io.PrintStream;

/**
 *  A list of identifier nodes.
 */
public class IdList extends AbstractNode {

    public IdList(int type) {
        super(type);
    }


    /**
     * Number of elements in the id list
     */
    public int size() {
        return getChildCount();
    }

    /**
     * get the i'th element.
     */
    public IdentifierExpr itemAt(int i) {
        // Throws ClassCastException when the element at i is not an IdentifierExpr.
        return (IdentifierExpr) getChild(i);
    }


    /**
     * Prints "IdList" at the given indent, then dumps each identifier two spaces deeper.
     */
    public void dump(String tab, PrintStream out) {
        out.println(tab + "IdList");
        tab += "  ";
        for (int i = 0; i < size(); i++) {
            itemAt(i).dump(tab, out);
        }
    }


}
