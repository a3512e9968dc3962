/*
 * Control panel for a PgVecFld. init creates the function and domain sub-panels. setParent fills
 * them with an inspector for the field's m_func2, the domain's own inspector and a "Use Global
 * Domain" checkbox. Ticking the box sets m_bUseGlobalDomain on the field, disables the domain
 * inspector and applies globaldomain; unticking it re-enables the inspector.
 */
package CyviZo.geom;

import CyviZo.util.PuFunc_IP;

import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgVecFld_CP extends PsPanel 
						   implements ItemListener {

	protected PgVecFld m_PgVecFld;			// Parent.
	protected PsPanel m_pFunc;
	protected PsPanel m_pDomain;

	protected Checkbox m_cUseGlobalDomain;


public PgVecFld_CP() {
	super();
    if (getClass() == PgVecFld_CP.class) {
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
	m_PgVecFld = (PgVecFld)parent;

	this.setTitle( "Vector Field "+ m_PgVecFld.getName() );
	
	m_pFunc.add(new PuFunc_IP(m_PgVecFld.m_func2));

	m_pDomain.add(m_PgVecFld.m_domain.assureInspector("Info", "_IP"));
	
	m_cUseGlobalDomain = new Checkbox("Use Global Domain");
	m_cUseGlobalDomain.addItemListener(this);

	m_pDomain.add(m_cUseGlobalDomain);
}// end of method.


public boolean update(Object event) {

	return super.update(event);
}// end of method.

public void itemStateChanged(ItemEvent e) {
	 if(e.getSource() == m_cUseGlobalDomain) {
		// The flag is written before setDomain is called because setDomain branches on it: when
		// the flag is true, setDomain copies the values into m_domain and updates the field.
		m_PgVecFld.m_bUseGlobalDomain = m_cUseGlobalDomain.getState();
		m_PgVecFld.m_domain.setEnabled( !m_PgVecFld.m_bUseGlobalDomain );
		if ( m_PgVecFld.m_bUseGlobalDomain ) m_PgVecFld.setDomain( m_PgVecFld.globaldomain );
	}
}

}// end of class.
