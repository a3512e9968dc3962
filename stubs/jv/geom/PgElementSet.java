// Stand-in for the JavaView library (see README): only what this project calls.
package jv.geom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import jv.viewer.PvDisplay;

/** A plane of nu x nv vertices and the quads between them, drawn as grid lines. */
public class PgElementSet extends PgPointSet {
  protected int m_nu, m_nv;

  public PgElementSet(int dim) { super(dim); }

  public void computePlane(int nu, int nv, double umin, double vmin, double umax, double vmax) {
    m_nu = nu;
    m_nv = nv;
    setNumVertices(nu*nv);
    for (int i = 0; i < nu; i++)
      for (int j = 0; j < nv; j++)
        setVertex(i*nv+j, umin+i*(umax-umin)/(nu-1.), vmin+j*(vmax-vmin)/(nv-1.));
  }
  /** The quads are not filled: only their edges are drawn. */
  public void showElements(boolean flag) {}
  public void setGlobalElementColor(Color color) {}

  public void paint(Graphics2D g, PvDisplay disp) {
    g.setColor(m_edgeColor);
    g.setStroke(new BasicStroke((float)m_edgeSize));
    for (int i = 0; i < m_nu; i++)
      disp.drawLine(g, getVertex(i*m_nv), getVertex(i*m_nv+m_nv-1));
    for (int j = 0; j < m_nv; j++)
      disp.drawLine(g, getVertex(j), getVertex((m_nu-1)*m_nv+j));
    super.paint(g, disp);
  }
}
