package unnamed;

import javax.microedition.lcdui.Graphics;

public class Widget
{
  public int x=0,y=0,width=0,height=0;
  public Container content=null;

  public int getWidth() { return width; }
  public int getHeight() { return height; }
  public void reset() { }
  public void drawTo(PaintContext paint) { }

  /**
   * Each call wraps gc in a new PaintContext; the default drawTo draws nothing and the event
   * getters return null.
   */
  public void paint(Graphics gc) {
    PaintContext paint = new PaintContext(gc);
    drawTo(paint);
  }

  public Event pressEvent(int i,int j) { return null; }

  public Event dragEvent(int i, int j)
  {
    return null;
  }

  public Event releaseEvent(int i, int j)
  {
    return null;
  }
}
