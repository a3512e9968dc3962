// Stand-in for the JavaView library (see README): only what this project calls.
package jv.geom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import jv.viewer.PvDisplay;

/** A line through the vertices in order. */
public class PgPolygon extends PgPointSet {
  protected Color[] m_edgeColors;

  public PgPolygon(int dim) { super(dim); }

  /** Edge i takes the colour of vertex i. */
  public void makeEdgeFromVertexColors() { m_edgeColors = m_vertexColor.clone(); }

  public void paint(Graphics2D g, PvDisplay disp) {
    g.setStroke(new BasicStroke((float)m_edgeSize));
    for (int i = 0; i+1 < getNumVertices(); i++) {
      g.setColor(m_edgeColors != null ? m_edgeColors[i] : m_edgeColor);
      disp.drawLine(g, getVertex(i), getVertex(i+1));
    }
    super.paint(g, disp);
  }
}
