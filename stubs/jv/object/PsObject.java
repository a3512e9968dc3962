// Stand-in for the JavaView library (see README): only what this project calls.
package jv.object;

import java.util.Enumeration;
import java.util.Hashtable;

/** Base of the objects: a name, a parent that hears of changes, and the inspector panels. */
public class PsObject implements PsUpdateIf {
  protected String m_name;
  protected PsUpdateIf m_parent;
  /** The inspector panels made by assureInspector, by suffix. */
  protected Hashtable m_inspector = new Hashtable();

  public void init() {}
  public void setName(String name) { m_name = name; }
  public String getName() { return m_name; }
  public void setParent(PsUpdateIf parent) { m_parent = parent; }

  /** Hands the event to the inspectors; a change of this object is passed on to the parent. */
  public boolean update(Object event) {
    for (Enumeration e = m_inspector.elements(); e.hasMoreElements(); )
      ((PsUpdateIf)e.nextElement()).update(event);
    if (event == this && m_parent != null)
      return m_parent.update(this);
    return true;
  }

  /** Makes once, and keeps, the panel of class getClass().getName()+suffix, with this object as parent. */
  public PsPanel assureInspector(String type, String suffix) {
    PsPanel panel = (PsPanel)m_inspector.get(suffix);
    if (panel == null) {
      try {
        panel = (PsPanel)Class.forName(getClass().getName()+suffix).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      m_inspector.put(suffix, panel);
      panel.setParent(this);
    }
    return panel;
  }
}
