/*
 * Control panel for a PgVecFldOn. setParent casts the parent, titles the panel with the parent's
 * name, and fills the two sub-panels made in init: one with an inspector for the parent's m_func2,
 * the other with the inspector of its domain. init must therefore run before setParent.
 */
package CyviZo.geom;

import CyviZo.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgVecFldOn_CP extends PsPanel {

	protected PgVecFldOn m_PgVecFldOn;			// Parent.
	protected PsPanel m_pFunc;
	protected PsPanel m_pDomain;

public PgVecFldOn_CP() {
	super();
    if (getClass() == PgVecFldOn_CP.class) {
        init();
	}
}// end of method.

public void init() {
	super.init();
	addTitle("Graph");
		
	m_pFunc = new PsPanel();
	m_pFunc.setLayout(new GridLayout(1, 1));
	add(m_pFunc);
		
	m_pDomain = new PsPanel();
	add(m_pDomain);	

	addLine(1);
}// end of method.

public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	m_PgVecFldOn = (PgVecFldOn)parent;

	this.setTitle( m_PgVecFldOn.getName() );
	
	m_pFunc.add(new PuFunc_IP(m_PgVecFldOn.m_func2));

	m_pDomain.add(m_PgVecFldOn.m_domain.assureInspector("Info", "_IP"));
	
}// end of method.


public boolean update(Object event) {

	return super.update(event);
}// end of method.


}// end of class.
