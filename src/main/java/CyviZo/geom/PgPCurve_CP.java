package CyviZo.geom;

import CyviZo.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * The PgPCurve_CP class is a user interface for the attributes of PgPCurve.
 */
public class PgPCurve_CP extends PsPanel {
    protected PgPCurve     m_PgPCurve;
    protected PsPanel     m_pFunc;
    protected PsPanel     m_pDomain;
    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------
/**
* Constructs a PgPCurve panel.
*/
public PgPCurve_CP() {
	// Only the exact class runs init; a subclass must call it itself, so init runs once.
	if (getClass()==CyviZo.geom.PgPCurve_CP.class)
		init();
	}
    //--------------------------------------------------------------------------
    // init
    //--------------------------------------------------------------------------
/**
* Initialization.
*/
public void init(){
	super.init();
	addTitle("Graph");
	m_pFunc=new PsPanel();
	// A 1x1 grid makes the function inspector fill the panel.
	m_pFunc.setLayout(new GridLayout(1,1));
	add(m_pFunc);
    m_pDomain = new PsPanel();
    add(m_pDomain);
    addLine(1);
	}
    //--------------------------------------------------------------------------
    // setParent
    //--------------------------------------------------------------------------
/**
* Set parent of this interface which is the associated PgPCurve.
* @param parent object to be represented by this user interface.
*/
    public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	// The parent must be a PgPCurve; the inspectors below read its function and domain, so they
	// are added here, after init has made m_pFunc and m_pDomain.
	m_PgPCurve = (PgPCurve)parent;
	setTitle("Parametric Curve "+m_PgPCurve.getName());
	m_pFunc.add(new PuFunc_IP(m_PgPCurve.m_func2));
    m_pDomain.add( m_PgPCurve.m_domain.assureInspector("Info","_IP"));
	}



    //--------------------------------------------------------------------------
    // update
    //--------------------------------------------------------------------------
/**
* Method to update user interface when changes in associated object were applied.
* @param source Object: reference to object which requested the update.
*/
public boolean update(Object source) {
	return super.update(source);
	}
}
