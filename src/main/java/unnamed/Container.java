package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A widget that holds and paints child widgets.
 */
public class Container extends Widget {
    public LayoutManager layoutManager = null;
    public Vector children = new Vector();

	public void update() {
		// Lays out the children only when a layout manager is set.
		if(layoutManager != null) layoutManager.layout(this);
	}


    /** Paints this widget and all child widgets */
    public void paint(Graphics g) {
		super.paint(g);
        paintChildren(g);
    }

    /**
     * Paints all the child widgets at the correct
     * position, performing a coordinate shift.
     */
    public void paintChildren(Graphics g) {
			update();
        for (int i = 0; i < children.size(); i++) {
            Widget child = (Widget)children.elementAt(i);
            // Shifts the origin to the child's position so the child paints in its own
            // coordinates, then shifts back so later children start from this container's origin.
            g.translate(child.x, child.y);
            child.paint(g);
            g.translate(-child.x, -child.y);
        }
    }

	public Event pressEvent(int x, int y) { 
				   // Converts the point into each child's coordinates. Children are tried in list
				   // order, the first non-null hit wins, and null means no child matched.
				   for (int i=0; i< children.size(); i++) {
					   Widget child = (Widget) children.elementAt(i);
		           	   Event found = child.pressEvent
						(x-child.x, y-child.y);
		           	   if (found != null) {
						return found;
					   } 
                    }
		           	return null;
    }

	public Event dragEvent(int x, int y) { 
				   for (int i=0; i< children.size(); i++) {
					   Widget child = (Widget) children.elementAt(i);
		           	   Event found = child.dragEvent
						(x-child.x, y-child.y);
		           	   if (found != null) {
						return found;
					   } 
                    }
		           	return null;
    }

	public Event releaseEvent(int x, int y) { 
				   for (int i=0; i< children.size(); i++) {
					   Widget child = (Widget) children.elementAt(i);
		           	   Event found = child.releaseEvent
						(x-child.x, y-child.y);
		           	   if (found != null) {
						return found;
					   } 
                    }
		           	return null;
    }

}
