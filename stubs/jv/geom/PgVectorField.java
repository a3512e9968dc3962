// Stand-in for the JavaView library (see README): only what this project calls.
package jv.geom;

import java.awt.Color;

import jv.project.PgGeometry;
import jv.vecmath.PdVector;

/** One vector a vertex of its geometry, drawn by that geometry as arrows. */
public class PgVectorField extends PgGeometry {
  protected int m_dim;
  protected PgPointSet m_geom;
  protected PdVector[] m_vector;
  protected Color m_color = Color.black;
  protected boolean m_bArrows;

  public PgVectorField(int dim, int n) {
    m_dim = dim;
    setNumVectors(n);
  }

  public void setGeometry(PgPointSet geom) { m_geom = geom; }
  public PgPointSet getGeometry() { return m_geom; }
  public void setNumVectors(int n) { m_vector = PdVector.realloc(m_vector, n, m_dim); }
  public int getNumVectors() { return m_vector.length; }
  public void setVector(int i, double x, double y) { m_vector[i].set(x, y); }
  public PdVector getVector(int i) { return m_vector[i]; }

  /** The stand-in draws every vector in the global colour. */
  public void assureVectorColors() {}
  public void showIndividualMaterial(boolean flag) {}
  public void showVectorArrows(boolean flag) { m_bArrows = flag; }
  public void setGlobalVectorColor(Color color) { m_color = color; }

  /** A change repaints the display of the geometry that the vectors hang on. */
  public boolean update(Object event) {
    if (event == this && m_geom != null && m_geom.m_display != null)
      m_geom.m_display.update(this);
    return super.update(event);
  }
}
