package CyviZo.util;

import jv.object.PsObject;
import jv.object.PsPanel;

/**
 * The domain of a graph: for each variable an interval and a sample count. Its inspector is
 * PuDomain_IP; a change made there is passed on to the parent by update(this).
 */
public class PuDomain extends PsObject {
  /** Names of the variables */
  protected String[] m_vars = new String[0];
  /** The range that any value may take */
  protected double m_lowest = -Double.MAX_VALUE, m_highest = Double.MAX_VALUE;
  /** Default interval of every variable */
  protected double[] m_defVals = new double[] {0., 1.};
  /** Default sample count of every variable */
  protected int m_defDiscr = 10;
  /** 0 if the domain offers no sample count */
  protected int m_numDiscr = 1;
  /** Flags: may a variable be held at its minimum, is this the domain of a vector field */
  protected boolean m_bAllowSlices = false, m_bIsVF = false;
  /** Flag, representing whether the inspector may change the domain */
  protected boolean m_bEnabled = true;

  protected double[] m_min, m_max;
  protected int[] m_discr;
  protected boolean[] m_bSliced;
  /** Vector options: scale the vectors to about the same length, and that length */
  protected boolean m_bSclVecs = false;
  protected double m_veclength = 1.;

  public void setVars(String[] vars) { m_vars = vars; }
  /** @param bnds {lowest, highest, line, page}: the range that a value may take */
  public void setDefBnds(double[] bnds) { m_lowest = bnds[0]; m_highest = bnds[1]; }
  /** @param vals {min, max}, the default interval of every variable */
  public void setDefVals(double[] vals) { m_defVals = vals; }
  /** @param discr the default sample count, its first value for every variable */
  public void setDefDiscr(int[] discr) { m_defDiscr = discr[0]; }
  public void setNumDiscr(int num) { m_numDiscr = num; }
  public void setAllowSlices(boolean flag) { m_bAllowSlices = flag; }
  public void setIsVF(boolean flag) { m_bIsVF = flag; }

  /** Set the values of every variable to the defaults. */
  public void init() {
    super.init();
    int n = m_vars.length;
    m_min = new double[n];
    m_max = new double[n];
    m_discr = new int[n];
    m_bSliced = new boolean[n];
    for (int i = 0; i < n; i++) {
      m_min[i] = m_defVals[0];
      m_max[i] = m_defVals[1];
      m_discr[i] = m_defDiscr;
    }
  }

  public double getMin(int i) { return m_min[i]; }
  public double getMax(int i) { return m_max[i]; }
  public int getDiscr(int i) { return m_discr[i]; }
  /** @return a copy of the sample counts, which the caller may change */
  public int[] getDiscr() { return (int[])m_discr.clone(); }
  public boolean isSliced(int i) { return m_bSliced[i]; }
  public boolean isSclVecs() { return m_bSclVecs; }
  public double getVeclength() { return m_veclength; }

  /** Set a bound of variable i, kept within the range that values may take. */
  public void setMin(int i, double val) { m_min[i] = Math.max(m_lowest, Math.min(m_highest, val)); }
  public void setMax(int i, double val) { m_max[i] = Math.max(m_lowest, Math.min(m_highest, val)); }
  /** A sample count below 1 is ignored. */
  public void setDiscr(int i, int discr) { if (discr >= 1) m_discr[i] = discr; }

  /**
   * Set the intervals and show them in the inspector; the owner recomputes itself.
   * @param vals {min0, max0, min1, max1, ...}
   */
  public void setVals(double[] vals) {
    for (int i = 0; i < m_vars.length; i++) {
      setMin(i, vals[2*i]);
      setMax(i, vals[2*i+1]);
    }
    updatePanel();
  }

  /** Enable or disable the inspector. */
  public void setEnabled(boolean flag) {
    m_bEnabled = flag;
    updatePanel();
  }

  /** Show the domain in its inspector, if it has one, without telling the parent. */
  protected void updatePanel() {
    PsPanel ip = (PsPanel)m_inspector.get("_IP");
    if (ip != null)
      ip.update(this);
  }
}
