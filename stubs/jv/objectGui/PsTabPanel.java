// Stand-in for the JavaView library (see README): only what this project calls.
package jv.objectGui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Panels under tabs: a row of buttons, one a panel, shows the panel of the button pressed. */
public class PsTabPanel extends Panel implements ActionListener {
  protected Panel m_pTabs;
  protected Panel m_pCards;

  public void init() {
    setLayout(new BorderLayout());
    m_pTabs = new Panel(new GridLayout(1, 0));
    m_pCards = new Panel(new CardLayout());
    add(m_pTabs, BorderLayout.NORTH);
    add(m_pCards, BorderLayout.CENTER);
  }

  public void addPanel(String title, Component panel) {
    Button tab = new Button(title);
    tab.addActionListener(this);
    m_pTabs.add(tab);
    m_pCards.add(panel, title);
  }

  public void actionPerformed(ActionEvent e) {
    ((CardLayout)m_pCards.getLayout()).show(m_pCards, e.getActionCommand());
  }
}
