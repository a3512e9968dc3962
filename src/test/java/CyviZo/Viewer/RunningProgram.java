package CyviZo.Viewer;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import jv.object.PsMainFrame;
import jv.project.PgGeometry;

import org.junit.After;
import org.junit.Before;

/** The program as PaViewer.main starts it, used through its controls as a person would. */
public abstract class RunningProgram {
  protected PaViewer m_appl;
  protected PjViewer_IP m_ip;

  @Before
  public void start() {
    PaViewer.main(new String[0]);
    for (Frame f : Frame.getFrames())
      if (f instanceof PsMainFrame && f.isVisible())
        m_appl = (PaViewer)f.getComponent(0);
    m_ip = (PjViewer_IP)m_appl.m_viewer.getPanel(10);
  }

  @After
  public void close() {
    for (Frame f : Frame.getFrames())
      f.dispose();
  }

  /** The panel of the selected graph, and the "Window" tab */
  protected Container graphPanel() { return m_ip.cps; }
  protected Container windowPanel() { return m_ip.m_pBnds; }

  /** Choose "New graph" of the given type; @return the graph now selected */
  protected PgGeometry add(String type) {
    choose(m_ip.m_cNew, type);
    return (PgGeometry)m_ip.m_PjViewer.m_graphs.get(m_ip.m_selector.getSelectedItem());
  }

  /** The Button or Checkbox with this label, or the text field beside the Label with this text */
  protected static Component find(Container root, String text) {
    for (Component c : root.getComponents()) {
      if (c instanceof Button && ((Button)c).getLabel().equals(text)
          || c instanceof Checkbox && ((Checkbox)c).getLabel().equals(text))
        return c;
      if (c instanceof Label && ((Label)c).getText().equals(text))
        for (Component f : root.getComponents())
          if (f instanceof TextField)
            return f;
      Component f = c instanceof Container ? find((Container)c, text) : null;
      if (f != null)
        return f;
    }
    return null;
  }

  /** Run on the event thread, where AWT handles input */
  protected static void onEventThread(Runnable r) {
    try {
      EventQueue.invokeAndWait(r);
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  protected static void fire(AWTEvent e) {
    onEventThread(() -> ((Component)e.getSource()).dispatchEvent(e));
  }

  protected static void choose(Choice c, String item) {
    c.select(item);
    fire(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
  }

  /** Type into the field beside the label and press Enter */
  protected static TextField type(Container root, String label, String text) {
    TextField f = (TextField)find(root, label);
    f.setText(text);
    fire(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, text));
    return f;
  }

  protected static void tick(Container root, String label, boolean state) {
    Checkbox c = (Checkbox)find(root, label);
    c.setState(state);
    fire(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, label, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  protected static void press(Container root, String label) {
    fire(new ActionEvent(find(root, label), ActionEvent.ACTION_PERFORMED, label));
  }
}
