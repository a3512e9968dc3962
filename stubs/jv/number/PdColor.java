// Stand-in for the JavaView library (see README): only what this project calls.
package jv.number;

import java.awt.Color;

public class PdColor {
  /** The colour of hue, saturation and value, each 0..255. */
  public static Color hsv2rgb(int h, int s, int v) { return Color.getHSBColor(h/255f, s/255f, v/255f); }
}
