/*
 * Has one method, which is given the container whose children it positions.
 */
package unnamed;

/**
 * Places the children of a Container; Container.update calls it.
 */
public interface LayoutManager
{
  public void layout(Container c);
}
