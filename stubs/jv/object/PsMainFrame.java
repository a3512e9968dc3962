// Stand-in for the JavaView library (see README): only what this project calls.
package jv.object;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The window of an applet run as an application; closing it stops the applet and ends the program. */
public class PsMainFrame extends Frame {
  protected Applet m_applet;

  public PsMainFrame(Applet applet, String[] args) {
    super(applet.getClass().getName());
    m_applet = applet;
    add(applet, BorderLayout.CENTER);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        m_applet.stop();
        m_applet.destroy();
        System.exit(0);
      }
    });
  }
}
