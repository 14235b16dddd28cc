/*
 * A bare record of four public ints with no behavior.
 */
package unnamed;

/**
 * A key, pointer or button event sent to a PanelView: id is its kind, key the key it concerns, x
 * and y the pointer position in the window's content.
 */
public class Event
{
  public int id,key,x,y;
}
