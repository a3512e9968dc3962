// Stand-in for the JavaView library (see README): only what this project calls.
package jv.project;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/** Base of the inspector panel of a project. */
public class PjProject_IP extends PsPanel {
  protected PjProject m_project;

  public void setParent(PsUpdateIf parent) {
    super.setParent(parent);
    m_project = (PjProject)parent;
  }
}
