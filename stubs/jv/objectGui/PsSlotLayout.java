// Stand-in for the JavaView library (see README): only what this project calls.
package jv.objectGui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Hashtable;

/** One row of slots; a child added with add("n", c) gets n of the slots of the width. */
public class PsSlotLayout implements LayoutManager {
  protected int m_numSlots;
  protected Hashtable m_slots = new Hashtable();

  public PsSlotLayout(int slots) { m_numSlots = slots; }

  public void addLayoutComponent(String name, Component comp) { m_slots.put(comp, Integer.valueOf(name)); }
  public void removeLayoutComponent(Component comp) { m_slots.remove(comp); }

  public Dimension preferredLayoutSize(Container parent) {
    Dimension d = new Dimension(0, 0);
    for (Component c : parent.getComponents()) {
      d.width += c.getPreferredSize().width;
      d.height = Math.max(d.height, c.getPreferredSize().height);
    }
    return d;
  }

  public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

  public void layoutContainer(Container parent) {
    int slot = 0, w = parent.getWidth();
    for (Component c : parent.getComponents()) {
      int n = ((Integer)m_slots.get(c)).intValue();
      c.setBounds(slot*w/m_numSlots, 0, n*w/m_numSlots, parent.getHeight());
      slot += n;
    }
  }
}
