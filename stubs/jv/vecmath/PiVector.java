// Stand-in for the JavaView library (see README): only what this project calls.
package jv.vecmath;

/** A vector of ints: the vertex indices of a polygon. */
public class PiVector {
  protected int[] m_data;

  public PiVector(int... data) { m_data = data; }
  public int[] getEntries() { return m_data; }
}
