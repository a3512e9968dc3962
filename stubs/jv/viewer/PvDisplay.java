// Stand-in for the JavaView library (see README): only what this project calls.
// It paints the geometry flat in 2D; it is no 3D renderer.
package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import jv.geom.PgPointSet;
import jv.project.PgGeometry;
import jv.project.PvCameraIf;
import jv.project.PvDisplayIf;
import jv.thirdParty.ruler.PgAxes;
import jv.vecmath.PdVector;

/** The display and its one camera: the interest is the centre of the view, dist the width shown. */
public class PvDisplay extends Canvas implements PvDisplayIf, PvCameraIf {
  protected ArrayList<PgGeometry> m_geom = new ArrayList<PgGeometry>();
  protected PgAxes m_axes;
  protected boolean m_bShowAxes, m_bBoxRatio, m_bClip;
  /** Set by fit: the view is framed anew, at the current size, when painted. */
  protected boolean m_bFit = true;
  protected double[] m_boxRatio = {1., 1.};
  protected double[][] m_clip = new double[2][];
  protected double[] m_interest = {0., 0.};
  protected double m_dist = 10.;

  public PgAxes getAxes() { return m_axes; }
  public void setAxes(PgAxes axes) { m_axes = axes; }
  public void selectCamera(int camera) {}
  public void setBackgroundColor(Color color) { setBackground(color); }
  public void fit() { m_bFit = true; }
  public void setEnabledBoxRatio(boolean flag) { m_bBoxRatio = flag; }
  public boolean isEnabledBoxRatio() { return m_bBoxRatio; }
  public void setBoxRatio(PdVector ratio) { m_boxRatio = ratio.getEntries(); }
  public boolean update(Object event) { repaint(); return true; }
  public PvCameraIf getCamera() { return this; }
  public void setInterest(PdVector interest) { m_interest = interest.getEntries(); m_bFit = false; }
  public void setDist(double dist) { m_dist = dist; m_bFit = false; }
  public void setClipBounds(int axis, double[] bounds) { m_clip[axis] = bounds; }
  public void setEnabledClipBounds(boolean flag) { m_bClip = flag; }
  public void showAxes(boolean flag) { m_bShowAxes = flag; }

  public void addGeometry(PgGeometry geom) {
    if (!m_geom.contains(geom))
      m_geom.add(geom);
    geom.m_display = this;
    repaint();
  }
  public void removeGeometry(PgGeometry geom) {
    m_geom.remove(geom);
    geom.m_display = null;
    repaint();
  }

  /** The scale of axis i: the box ratio where it is enabled. */
  protected double ratio(int i) { return m_bBoxRatio ? m_boxRatio[i] : 1.; }
  public double sx(double x) { return getWidth()/2. + (x-m_interest[0])*ratio(0)*getWidth()/m_dist; }
  public double sy(double y) { return getHeight()/2. - (y-m_interest[1])*ratio(1)*getWidth()/m_dist; }

  /** Frames the clip bounds where they are enabled, else all vertices. */
  protected void frame() {
    double[][] b = m_clip;
    if (!m_bClip) {
      b = new double[][] {{Double.MAX_VALUE, -Double.MAX_VALUE}, {Double.MAX_VALUE, -Double.MAX_VALUE}};
      for (PgGeometry geom : m_geom)
        if (geom instanceof PgPointSet)
          for (int i = 0; i < ((PgPointSet)geom).getNumVertices(); i++)
            for (int k = 0; k < 2; k++) {
              double v = ((PgPointSet)geom).getVertex(i).getEntry(k);
              b[k][0] = Math.min(b[k][0], v);
              b[k][1] = Math.max(b[k][1], v);
            }
    }
    m_interest = new double[] {(b[0][0]+b[0][1])/2., (b[1][0]+b[1][1])/2.};
    m_dist = Math.max((b[0][1]-b[0][0])*ratio(0), (b[1][1]-b[1][0])*ratio(1)*getWidth()/getHeight());
  }

  /** The picture of what the display shows. */
  public Image getImage() {
    BufferedImage img = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    if (m_bFit)
      frame();
    if (m_bClip)
      g.clip(new Rectangle2D.Double(sx(m_clip[0][0]), sy(m_clip[1][1]),
        sx(m_clip[0][1])-sx(m_clip[0][0]), sy(m_clip[1][0])-sy(m_clip[1][1])));
    for (PgGeometry geom : m_geom)
      geom.paint(g, this);
    if (m_bShowAxes && m_axes != null)
      m_axes.paint(g, this);
    g.dispose();
    return img;
  }

  public void paint(Graphics g) { g.drawImage(getImage(), 0, 0, null); }
  public void update(Graphics g) { paint(g); }

  /** A line between screen points; one with a coordinate that is no finite number is left out. */
  public void line(Graphics2D g, double x0, double y0, double x1, double y1) {
    if (Double.isFinite(x0+y0+x1+y1))
      g.draw(new Line2D.Double(x0, y0, x1, y1));
  }
  public void drawLine(Graphics2D g, PdVector a, PdVector b) {
    line(g, sx(a.getEntry(0)), sy(a.getEntry(1)), sx(b.getEntry(0)), sy(b.getEntry(1)));
  }
  /** A dot of the given radius in pixels. */
  public void drawDot(Graphics2D g, PdVector a, double r) {
    g.fill(new Ellipse2D.Double(sx(a.getEntry(0))-r, sy(a.getEntry(1))-r, 2*r, 2*r));
  }
  /** The vector v from the point a, with a head if asked. */
  public void drawArrow(Graphics2D g, PdVector a, PdVector v, boolean head) {
    double x0 = sx(a.getEntry(0)), y0 = sy(a.getEntry(1));
    double x1 = sx(a.getEntry(0)+v.getEntry(0)), y1 = sy(a.getEntry(1)+v.getEntry(1));
    line(g, x0, y0, x1, y1);
    double dir = Math.atan2(y1-y0, x1-x0), len = Math.min(6., Math.hypot(x1-x0, y1-y0)/3.);
    for (int s = -1; head && s <= 1; s += 2)
      line(g, x1, y1, x1-len*Math.cos(dir+s*0.5), y1-len*Math.sin(dir+s*0.5));
  }
}
