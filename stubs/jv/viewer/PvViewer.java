// Stand-in for the JavaView library (see README): only what this project calls.
package jv.viewer;

import java.applet.Applet;
import java.awt.Frame;

import jv.object.PsPanel;
import jv.project.PjProject;
import jv.project.PvDisplayIf;

/** The viewer: one display and the selected project. */
public class PvViewer {
  protected PvDisplay m_display = new PvDisplay();
  protected PjProject m_project;

  public PvViewer(Applet applet, Frame frame) {}

  public void addProject(PjProject project) { m_project = project; }
  /** Attaches the display to the project. */
  public void selectProject(PjProject project) {
    m_project = project;
    project.setDisplay(m_display);
  }
  public PvDisplayIf getDisplay() { return m_display; }
  /** The inspector of the selected project. */
  public PsPanel getPanel(int type) { return m_project.assureInspector("Info", "_IP"); }
  public void start() { m_project.start(); }
  /** The stand-in runs no threads: nothing to stop or free. */
  public void stop() {}
  public void destroy() {}
}
