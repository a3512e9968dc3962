/*
 * Builds the control panel for a piecewise graph: a choice of 1 to 5 pieces, a "ReCalc Graph"
 * button, and one row per piece with an expression field and two bounds, each with a "<" or "<="
 * choice. init creates the sub-panels that setParent later fills, so init must run first.
 * setParent then builds the rows, copies them into the parent and computes the graph. Changing the
 * piece count sets numFuncs on the parent and rebuilds every row with default text, so typed
 * values are lost. The button copies the rows into the parent's m_func2 and m_doms, then updates
 * it.
 */
package CyviZo.geom;

import java.awt.Button;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsSlotLayout;

public class PgPiecewise_CP extends PsPanel
					   implements ItemListener, ActionListener {

	protected PgPiecewise m_PgPiecewise;			// Parent.
    protected PsPanel m_pSel, m_pFunc, m_pDomain;

	protected TextField[]	funcs;
	protected TextField[][]	doms;
	protected Choice[][]	domslt;
	protected Choice		m_sNumFunc;
	protected Button		m_bReCalc;
	protected PsPanel[]		m_pDomSubs;

public PgPiecewise_CP() {
	super();
    // Subclasses skip this call, so init runs here only when the object is exactly this class.
    if (getClass() == PgPiecewise_CP.class) {
        init();
	}
}

public void init() {
	super.init();
	addTitle("Graph");
    m_pSel = new PsPanel(new GridLayout(2, 2));
	add(m_pSel);
		
	m_pDomain = new PsPanel();
	add(m_pDomain);

	addLine(1);
}

public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	m_PgPiecewise = (PgPiecewise)parent;

	m_pSel.add(new Label("Number of Pieces:"));

	m_sNumFunc = new Choice();
	m_sNumFunc.addItemListener(this);
	m_sNumFunc.add("1");
	m_sNumFunc.add("2");
	m_sNumFunc.add("3");
	m_sNumFunc.add("4");
	m_sNumFunc.add("5");

	// Index 4 is the fifth item, "5". A call to select fires no ItemEvent, so numFuncs on the
	// parent is not set here.
	m_sNumFunc.select(4);
	m_pSel.add(m_sNumFunc);

	m_bReCalc = new Button("ReCalc Graph");
	m_bReCalc.addActionListener(this);

	m_pSel.add(m_bReCalc);

	// The order matters: showPanel creates the fields that updateFuncs reads, and updateFuncs
	// writes m_func2 and m_doms before computeGraph is called.
	showPanel();
	updateFuncs();
	m_PgPiecewise.computeGraph();

}

/**
 * @return boolean, true if update was successful, false otherwise.
 * @param event java.lang.Object
 */
public boolean update(Object event) {
	return super.update(event);
}

public void itemStateChanged(final ItemEvent event) {
	if ( event.getSource() == m_sNumFunc) {
		// The index is zero-based, so choosing "3" (index 2) gives numFuncs 3.
		m_PgPiecewise.numFuncs = m_sNumFunc.getSelectedIndex() + 1;
		showPanel();
	}
}

public void actionPerformed(final ActionEvent event) {
	if (event.getSource() == m_bReCalc) {
		updateFuncs();
	}
}

public void showPanel() {
	// clear displayed
	m_pDomain.removeAll();
	m_pDomain.setLayout(new GridLayout(m_PgPiecewise.numFuncs, 1));

	// reset panels
	m_pDomSubs = new PsPanel[m_PgPiecewise.numFuncs];
	funcs = new TextField[m_PgPiecewise.numFuncs];
	doms  = new TextField[m_PgPiecewise.numFuncs][2];
	domslt  = new Choice[m_PgPiecewise.numFuncs][2];

	// init panels
	for(int i=0; i<m_PgPiecewise.numFuncs; i++){
		// The slot weights below add up to this total: 4+1+2+2+1+2+2 = 14.
		m_pDomSubs[i] = new PsPanel(new PsSlotLayout(14));

		// Each piece gets a different default expression; piece 2, for example, gets "x + 2".
		funcs[i] = new TextField("x + " + i);
		doms[i][0] = new TextField("-5");
		doms[i][1] = new TextField("5");
		domslt[i][0] = new Choice();
		domslt[i][1] = new Choice();
		// Index 0 is "<" and index 1 is "<=". updateFuncs stores this index as the comparator
		// code.
		domslt[i][0].add("<");
		domslt[i][0].add("<=");
		domslt[i][1].add("<");
		domslt[i][1].add("<=");

		// function, then its domain as "min < x < max"
		m_pDomSubs[i].add("4", funcs[i]);
		m_pDomSubs[i].add("1", new Label("on"));
		m_pDomSubs[i].add("2", doms[i][0]);
		m_pDomSubs[i].add("2", domslt[i][0]);
		m_pDomSubs[i].add("1", new Label("x"));
		m_pDomSubs[i].add("2", domslt[i][1]);
		m_pDomSubs[i].add("2", doms[i][1]);

		// add to panel
		m_pDomain.add(m_pDomSubs[i]);
		update(m_pDomain);

		this.validate();
		m_PgPiecewise.update(m_PgPiecewise);
	}	
}


/**
 * A bound whose text is not a number keeps its last value.
 */
public void updateFuncs(){

	for(int ii=0; ii<m_PgPiecewise.numFuncs; ii++){
		m_PgPiecewise.m_func2.setExpression(ii, funcs[ii].getText());

		try {
			// Each m_doms row holds [0] the lower bound, [1] the lower comparator index, [2] the
			// upper comparator index and [3] the upper bound. For example, "-5", "<=", "<", "5"
			// gives {-5, 1, 0, 5}.
			m_PgPiecewise.m_doms[ii][0] = new Double(doms[ii][0].getText()).doubleValue();
		} catch (NumberFormatException e) {}
		m_PgPiecewise.m_doms[ii][1] = domslt[ii][0].getSelectedIndex();
		m_PgPiecewise.m_doms[ii][2] = domslt[ii][1].getSelectedIndex();
		try {
			m_PgPiecewise.m_doms[ii][3] = new Double(doms[ii][1].getText()).doubleValue();
		} catch (NumberFormatException e) {}
	}
	// The parent is updated once, after every piece has been written.
	m_PgPiecewise.update(m_PgPiecewise);
}


}
