package unnamed;

/**
 * Edge coordinates only; nothing here keeps left <= right or top <= bottom.
 */
public class Rect
{
  public int left,top,right,bottom;
}
