/*
 * Packs r, g and b into one int: pack(1, 2, 3) = 66051.
 */
package unnamed;

public class ColorUtils {
  public static int pack(int r, int g, int b) {
    return (r << 16) + (g << 8) + b;
  }
}
