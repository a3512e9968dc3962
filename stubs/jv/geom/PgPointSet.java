// Stand-in for the JavaView library (see README): only what this project calls.
package jv.geom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

import jv.project.PgGeometry;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/** Vertices, with the vector fields that hang on them; the vertices themselves are not drawn. */
public class PgPointSet extends PgGeometry {
  protected int m_dim;
  protected ArrayList<PdVector> m_vertex = new ArrayList<PdVector>();
  protected Color[] m_vertexColor;
  protected Color m_edgeColor = Color.black;
  protected double m_edgeSize = 1.;
  protected ArrayList<PgVectorField> m_vectorField = new ArrayList<PgVectorField>();

  public PgPointSet(int dim) { m_dim = dim; }

  public void setNumVertices(int n) {
    while (m_vertex.size() > n)
      m_vertex.remove(m_vertex.size()-1);
    while (m_vertex.size() < n)
      m_vertex.add(new PdVector(new double[m_dim]));
  }
  public int getNumVertices() { return m_vertex.size(); }
  public void setVertex(int i, double x, double y) { m_vertex.get(i).set(x, y); }
  public PdVector getVertex(int i) { return m_vertex.get(i); }
  /** @return the index of the new vertex */
  public int addVertex(PdVector v) { m_vertex.add(v); return m_vertex.size()-1; }

  public void setVertexColor(int i, Color color) {
    if (m_vertexColor == null || m_vertexColor.length < getNumVertices())
      m_vertexColor = new Color[getNumVertices()];
    m_vertexColor[i] = color;
  }
  public void showVertices(boolean flag) {}
  public void setGlobalEdgeColor(Color color) { m_edgeColor = color; }
  public void setGlobalEdgeSize(double size) { m_edgeSize = size; }

  public void addVectorField(PgVectorField vf) { m_vectorField.add(vf); }
  public void removeAllVectorFields() { m_vectorField.clear(); }

  /** A change of the vertices updates the vector fields too, so that they follow. */
  public boolean update(Object event) {
    if (event == this)
      for (PgVectorField vf : m_vectorField)
        vf.update(vf);
    return super.update(event);
  }

  /** Draws the vector fields as arrows from the vertices. */
  public void paint(Graphics2D g, PvDisplay disp) {
    g.setStroke(new BasicStroke(1f));
    for (PgVectorField vf : m_vectorField) {
      g.setColor(vf.m_color);
      for (int i = 0; i < Math.min(getNumVertices(), vf.getNumVectors()); i++)
        disp.drawArrow(g, getVertex(i), vf.getVector(i), vf.m_bArrows);
    }
  }
}
