// Stand-in for the JavaView library (see README): only what this project calls.
package jv.object;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;

/** A panel of an inspector; without a layout of its own it stacks its children top to bottom. */
public class PsPanel extends Panel implements PsUpdateIf {
  protected PsUpdateIf m_parent;
  protected Label m_title;

  public PsPanel() { setLayout(new GridBagLayout()); }
  public PsPanel(LayoutManager layout) { setLayout(layout); }
  public void init() {}

  protected void addImpl(Component comp, Object constraints, int index) {
    if (constraints == null && getLayout() instanceof GridBagLayout)
      constraints = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1., 0.,
        GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 1, 2), 0, 0);
    super.addImpl(comp, constraints, index);
  }

  public void addTitle(String title) { m_title = new Label(title); add(m_title); }
  public void setTitle(String title) { m_title.setText(title); }

  /** Adds a horizontal separator of the given height. */
  public void addLine(int height) {
    Canvas line = new Canvas();
    line.setBackground(Color.gray);
    line.setPreferredSize(new Dimension(1, height));
    add(line);
  }

  public void setParent(PsUpdateIf parent) { m_parent = parent; }
  public boolean update(Object event) { return true; }
  /** AWT panels have no border: nothing to set. */
  public void setBorderType(int type) {}
}
