// Stand-in for the JavaView library (see README): only what this project calls.
package jv.vecmath;

/** A vector of doubles. */
public class PdVector {
  protected double[] m_data;

  public PdVector(double... data) { m_data = data; }

  /** An array of n vectors of dimension dim that keeps the vectors already there. */
  public static PdVector[] realloc(PdVector[] v, int n, int dim) {
    PdVector[] r = new PdVector[n];
    for (int i = 0; i < n; i++)
      r[i] = (v != null && i < v.length) ? v[i] : new PdVector(new double[dim]);
    return r;
  }

  public void set(double... data) { m_data = data; }
  public double getEntry(int i) { return m_data[i]; }
  public double[] getEntries() { return m_data; }
}
