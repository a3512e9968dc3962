package CyviZo.util;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * The inspector panel of PuDomain: for each variable its min and max, its sample count where
 * offered and its slice box where allowed; for a vector field the scaling box and the length.
 */
public class PuDomain_IP extends PsPanel
  implements ActionListener, FocusListener, ItemListener
{
  protected PuDomain m_domain;
  /** For each variable the fields of min, max and sample count (null where none is offered) */
  protected TextField[][] m_tVals;
  protected Checkbox[] m_cSlice;
  protected Checkbox m_cSclVecs;
  protected TextField m_tVeclength;

  /** Constructor of PuDomain_IP */
  public PuDomain_IP() {
    if (getClass() == PuDomain_IP.class)
      init();
  }

  public void init() {
    super.init();
    addTitle("Domain");
  }

  /** Set reference to parent, which must be a PuDomain, and build its fields. */
  public void setParent(PsUpdateIf parent) {
    super.setParent(parent);
    m_domain = (PuDomain)parent;
    int n = m_domain.m_vars.length;
    m_tVals = new TextField[n][3];
    m_cSlice = new Checkbox[n];
    for (int i = 0; i < n; i++) {
      String var = m_domain.m_vars[i];
      m_tVals[i][0] = addField(var+" min");
      m_tVals[i][1] = addField(var+" max");
      if (m_domain.m_numDiscr != 0)
        m_tVals[i][2] = addField(var+" discr");
      if (m_domain.m_bAllowSlices)
        m_cSlice[i] = addCheckbox("Slice "+var);
    }
    if (m_domain.m_bIsVF) {
      m_cSclVecs = addCheckbox("Scale Vectors");
      m_tVeclength = addField("Vector Length");
    }
    update(m_domain);
  }

  /** Add a row with a label and a text field */
  protected TextField addField(String name) {
    PsPanel row = new PsPanel(new BorderLayout());
    row.add(new Label(name), BorderLayout.WEST);
    TextField field = new TextField(8);
    field.addActionListener(this);
    field.addFocusListener(this);
    row.add(field, BorderLayout.CENTER);
    add(row);
    return field;
  }

  protected Checkbox addCheckbox(String name) {
    Checkbox box = new Checkbox(name);
    box.addItemListener(this);
    add(box);
    return box;
  }

  /** Show the values of the domain, and whether it may be changed */
  public boolean update(Object event) {
    if (event == m_domain) {
      for (int i = 0; i < m_tVals.length; i++) {
        m_tVals[i][0].setText(Double.toString(m_domain.getMin(i)));
        m_tVals[i][1].setText(Double.toString(m_domain.getMax(i)));
        if (m_tVals[i][2] != null)
          m_tVals[i][2].setText(Integer.toString(m_domain.getDiscr(i)));
        if (m_cSlice[i] != null)
          m_cSlice[i].setState(m_domain.isSliced(i));
      }
      if (m_cSclVecs != null) {
        m_cSclVecs.setState(m_domain.isSclVecs());
        m_tVeclength.setText(Double.toString(m_domain.getVeclength()));
      }
      for (int i = 0; i < getComponentCount(); i++)
        enable(getComponent(i), m_domain.m_bEnabled);
    }
    return super.update(event);
  }

  /** Enable a component and those within it */
  protected void enable(Component c, boolean flag) {
    c.setEnabled(flag);
    if (c instanceof PsPanel)
      for (int i = 0; i < ((PsPanel)c).getComponentCount(); i++)
        enable(((PsPanel)c).getComponent(i), flag);
  }

  /**
   * Take what was typed and ticked into the domain, and let its owner recompute. Text that is no
   * number leaves the value as it was; update then shows it again.
   */
  protected void apply() {
    for (int i = 0; i < m_tVals.length; i++) {
      m_domain.setMin(i, parse(m_tVals[i][0], m_domain.getMin(i)));
      m_domain.setMax(i, parse(m_tVals[i][1], m_domain.getMax(i)));
      if (m_tVals[i][2] != null)
        m_domain.setDiscr(i, (int)parse(m_tVals[i][2], m_domain.getDiscr(i)));
      if (m_cSlice[i] != null)
        m_domain.m_bSliced[i] = m_cSlice[i].getState();
    }
    if (m_cSclVecs != null) {
      m_domain.m_bSclVecs = m_cSclVecs.getState();
      m_domain.m_veclength = parse(m_tVeclength, m_domain.getVeclength());
    }
    m_domain.update(m_domain);
  }

  /** @return the number in the field, or old if it holds none */
  protected double parse(TextField field, double old) {
    try {
      return Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException e) {
      return old;
    }
  }

  public void actionPerformed(ActionEvent e) { apply(); }
  public void itemStateChanged(ItemEvent e) { apply(); }
  public void focusGained(FocusEvent e) {}
  public void focusLost(FocusEvent e) { apply(); }
}
