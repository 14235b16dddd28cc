package unnamed;

import java.util.Hashtable;

/**
 *  Layout manager for container, that aligns the children like the
 *  Swing "BorderLayout" layout.
 */
public class BorderLayoutManager implements LayoutManager {
  /** Map for associating a string with a component. Keys are "north", "south",
    * "west", "east" and "center". */
  public Hashtable components = new Hashtable();


  /**
   * South and north take full-width strips first. West and east are centred on the full container
   * height. Center gets the rectangle that remains. Example: a 100x80 container with a 10-high
   * north, a 10-high south and a 20-wide west puts center at (20,10) with size 80x60.
   */
  public void layout(Container container) {
    // Align children accordingly
    Widget child;
    int x = 0, y = 0, width = container.width, height = container.height;

    child = (Widget) components.get("south");
    if (child != null) {
      child.reset();
      child.x = (container.width - child.width) / 2;
      child.y = container.height - child.height;
      height -= child.height;
    }
    child = (Widget) components.get("north");
    if (child != null) {
      child.reset();
      child.x = (container.width - child.width) / 2;
      child.y = 0;
      y += child.height;
      height -= child.height;
    }
    child = (Widget) components.get("west");
    if (child != null) {
      child.reset();
      child.x = 0;
      child.y = (container.height - child.height) / 2;
      x += child.width;
      width -= child.width;
    }
    child = (Widget) components.get("east");
    if (child != null) {
      child.reset();
      child.x = container.width - child.width;
      child.y = (container.height - child.height) / 2;
      width -= child.width;
    }
    child = (Widget) components.get("center");
    if (child != null) {
      child.reset();
      child.x = x;
      child.y = y;
      // Only center is resized; the other children keep their own size after reset.
      child.width = width;
      child.height = height;
      // A container in the center re-lays out its own children at the new size.
      if (child instanceof Container)
        ((Container) child).update();
    }
  }
}
