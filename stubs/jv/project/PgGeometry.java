// Stand-in for the JavaView library (see README): only what this project calls.
package jv.project;

import java.awt.Graphics2D;

import jv.object.PsObject;
import jv.viewer.PvDisplay;

/** Base of what a display shows; a change of the geometry repaints its display. */
public class PgGeometry extends PsObject {
  /** The display that shows this geometry, set by the display; null while none does. */
  public PvDisplayIf m_display;

  public boolean update(Object event) {
    if (event == this && m_display != null)
      m_display.update(this);
    return super.update(event);
  }

  /** Draws the geometry flat into the display's picture. */
  public void paint(Graphics2D g, PvDisplay disp) {}
}
