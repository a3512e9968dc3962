package CyviZo.util;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jv.function.PuFunction;
import jv.object.PsPanel;

/**
 * The panel of a PuFunction: one row an expression, its name and a field with the expression in
 * force. Enter, or leaving the field, sets the expression and lets the owner of the function
 * recompute.
 */
public class PuFunc_IP extends PsPanel implements ActionListener, FocusListener {
  protected PuFunction m_func;
  protected TextField[] m_tExpr;

  /** Constructor of PuFunc_IP for the given function */
  public PuFunc_IP(PuFunction func) {
    m_func = func;
    m_tExpr = new TextField[func.getNumExpressions()];
    for (int i = 0; i < m_tExpr.length; i++) {
      PsPanel row = new PsPanel(new BorderLayout());
      row.add(new Label(func.getExpressionName(i)+" ="), BorderLayout.WEST);
      m_tExpr[i] = new TextField(func.getExpression(i));
      m_tExpr[i].addActionListener(this);
      m_tExpr[i].addFocusListener(this);
      row.add(m_tExpr[i], BorderLayout.CENTER);
      add(row);
    }
  }

  /**
   * Set the expression of the field. Text that does not parse leaves the expression and the graph
   * as they were, and the field shows the expression in force again.
   */
  protected void setExpression(Object source) {
    for (int i = 0; i < m_tExpr.length; i++) {
      if (source != m_tExpr[i])
        continue;
      if (m_func.setExpression(i, m_tExpr[i].getText()))
        m_func.update(m_func);
      else
        m_tExpr[i].setText(m_func.getExpression(i));
    }
  }

  public void actionPerformed(ActionEvent e) { setExpression(e.getSource()); }
  public void focusGained(FocusEvent e) {}
  public void focusLost(FocusEvent e) { setExpression(e.getSource()); }
}
