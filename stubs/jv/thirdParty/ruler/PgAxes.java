// Stand-in for the JavaView library (see README): only what this project calls.
package jv.thirdParty.ruler;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import jv.project.PgGeometry;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/** Axes through the origin within their bounds, with ticks and numbers at their fixed hashing. */
public class PgAxes extends PgGeometry {
  protected PdVector[] m_bounds;
  protected PgAxis[] m_axis;

  /** One axis: the distance of its numbered ticks and of the small ones between. */
  public static class PgAxis {
    protected double m_major = 1., m_minor = 1.;
    public void setFixedHashing(double major, double minor) { m_major = major; m_minor = minor; }
  }

  public PgAxes(int dim) {
    m_axis = new PgAxis[dim];
    for (int i = 0; i < dim; i++)
      m_axis[i] = new PgAxis();
  }

  public void setDisplay(PvDisplayIf disp) { m_display = disp; }
  /** {min corner, max corner} */
  public void setBounds(PdVector[] bounds) { m_bounds = bounds; }
  public PgAxis[] getAxes() { return m_axis; }
  /** The stand-in has one mode and always uses the bounds and hashing that are set. */
  public void setMode(int mode) {}
  public void setEnabledAutoBounds(boolean flag) {}
  public void setEnabledAutoHashing(boolean flag) {}
  public void setHashMode(int mode) {}

  public void paint(Graphics2D g, PvDisplay disp) {
    g.setColor(Color.black);
    g.setStroke(new BasicStroke(1f));
    for (int i = 0; i < 2; i++) {
      double lo = m_bounds[0].getEntry(i), hi = m_bounds[1].getEntry(i);
      double at = Math.max(m_bounds[0].getEntry(1-i), Math.min(0., m_bounds[1].getEntry(1-i)));
      // The axis runs from lo to hi at 'at' on the other axis: 0, or the bound nearest to it.
      double x = disp.sx(i == 0 ? lo : at), y = disp.sy(i == 0 ? at : lo);
      double x1 = disp.sx(i == 0 ? hi : at), y1 = disp.sy(i == 0 ? at : hi);
      disp.line(g, x, y, x1, y1);
      for (int pass = 0; pass < 2; pass++) {
        double step = pass == 0 ? m_axis[i].m_major : m_axis[i].m_minor, len = pass == 0 ? 4. : 2.;
        for (long k = (long)Math.ceil(lo/step); k*step <= hi; k++) {
          double v = k*step, tx = i == 0 ? disp.sx(v) : x, ty = i == 0 ? y : disp.sy(v);
          disp.line(g, tx-i*len, ty-(1-i)*len, tx+i*len, ty+(1-i)*len);
          if (pass == 0 && k != 0)
            g.drawString(v == Math.rint(v) ? Long.toString(Math.round(v)) : Float.toString((float)v),
              (float)(tx+(i == 0 ? -4 : 6)), (float)(ty+(i == 0 ? 15 : 4)));
        }
      }
    }
  }
}
