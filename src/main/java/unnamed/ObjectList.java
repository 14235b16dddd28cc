/*
 * A Vector of untyped items; append adds each item at the end.
 */
package unnamed;

import java.util.Vector;

public class ObjectList extends Vector{

    public void append(Object item) {
        super.addElement(item);
    }
}
