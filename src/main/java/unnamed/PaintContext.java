/*
 * Carries the Graphics target so drawing code can take one object and read its field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Hands a widget's drawTo the Graphics it paints on.
 */
public class PaintContext
{
  public Graphics graphics;

  public PaintContext(Graphics graphics)
  {
    this.graphics = graphics;
  }
}
