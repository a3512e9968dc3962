// Stand-in for the JavaView library (see README): only what this project calls.
package jv.geom;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import jv.vecmath.PiVector;
import jv.viewer.PvDisplay;

/** Polygons through given vertices; a polygon of one vertex twice is a dot. */
public class PgPolygonSet extends PgPointSet {
  protected PiVector[] m_polygon = new PiVector[0];
  protected int[] m_polygonSize;
  protected boolean m_bShowPolygonSizes;

  public PgPolygonSet(int dim) { super(dim); }

  public void setNumPolygons(int n) { m_polygon = new PiVector[n]; }
  public void setPolygon(int i, PiVector polygon) { m_polygon[i] = polygon; }
  public void setPolygon(int i, int v0, int v1) { m_polygon[i] = new PiVector(v0, v1); }

  /** With sizes shown, a polygon's size is its line width, else the global edge size is. */
  public void showPolygonSizes(boolean flag) { m_bShowPolygonSizes = flag; }
  public void assurePolygonSizes() {
    if (m_polygonSize == null || m_polygonSize.length != m_polygon.length)
      m_polygonSize = new int[m_polygon.length];
  }
  public void setPolygonSize(int i, int size) { m_polygonSize[i] = size; }

  public void paint(Graphics2D g, PvDisplay disp) {
    g.setColor(m_edgeColor);
    for (int i = 0; i < m_polygon.length; i++) {
      float size = m_bShowPolygonSizes ? m_polygonSize[i] : (float)m_edgeSize;
      int[] v = m_polygon[i].getEntries();
      g.setStroke(new BasicStroke(size));
      if (v.length == 2 && v[0] == v[1])
        disp.drawDot(g, getVertex(v[0]), size);
      for (int k = 0; k+1 < v.length; k++)
        disp.drawLine(g, getVertex(v[k]), getVertex(v[k+1]));
    }
    super.paint(g, disp);
  }
}
