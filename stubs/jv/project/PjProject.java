// Stand-in for the JavaView library (see README): only what this project calls.
package jv.project;

import jv.object.PsObject;

/** A project: the geometries that it shows on the display that the viewer attached. */
public class PjProject extends PsObject {
  protected PvDisplayIf m_display;

  public PjProject(String name) { setName(name); }
  public void start() {}

  /** The display attached by the viewer, null before. */
  public PvDisplayIf getDisplay() { return m_display; }
  public void setDisplay(PvDisplayIf disp) { m_display = disp; }

  public void addGeometry(PgGeometry geom) { m_display.addGeometry(geom); }
  public void removeGeometry(PgGeometry geom) { m_display.removeGeometry(geom); }
  /** The stand-in keeps no selection. */
  public void selectGeometry(PgGeometry geom) {}
}
