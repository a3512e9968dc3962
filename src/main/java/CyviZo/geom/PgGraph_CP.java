package CyviZo.geom;

import CyviZo.util.PuFunc_IP;

import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * The PgGraph_CP class is a user interface for the attributes of PgGraph.
 */
public class PgGraph_CP extends PsPanel implements ItemListener {
    protected PgGraph     m_PgGraph;
    protected PsPanel     m_pFunc;
    protected PsPanel     m_pDomain;
    protected Checkbox  m_cUseGlobalDomain;
    
    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------
/**
* Constructs a PgGraph panel.
*/
public PgGraph_CP() {
	if (getClass()==CyviZo.geom.PgGraph_CP.class)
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
	// A 1x1 grid makes the function inspector fill the whole panel.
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
* Set parent of this interface which is the associated PgGraph.
* @param parent object to be represented by this user interface.
*/
    public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	// The parent must be a PgGraph; the function and domain panels below read its fields, so they
	// are built here rather than in init.
	m_PgGraph = (PgGraph)parent;
	setTitle("f(x) "+m_PgGraph.getName());
	m_pFunc.add(new PuFunc_IP(m_PgGraph.m_func2));
    m_pDomain.add( m_PgGraph.m_domain.assureInspector("Info","_IP"));
    
    // Starts unchecked, matching the graph's default of not using the global domain.
    m_cUseGlobalDomain = new Checkbox("Use Global Domain");
    
    m_cUseGlobalDomain.addItemListener( this );
    m_pDomain.add(m_cUseGlobalDomain);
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


    //--------------------------------------------------------------------------
    // itemStateChanged
    //--------------------------------------------------------------------------
    public void itemStateChanged(ItemEvent e) {
    if ( e.getSource() == m_cUseGlobalDomain ) {
      // The flag is set before setDomain, which applies the stored domain only while the flag is
      // on. The graph's own domain inspector is disabled meanwhile, and unchecking does not
      // restore earlier values.
      m_PgGraph.m_bUseGlobalDomain = m_cUseGlobalDomain.getState();
      m_PgGraph.m_domain.setEnabled( !m_PgGraph.m_bUseGlobalDomain );
      if( m_PgGraph.m_bUseGlobalDomain ){
	m_PgGraph.setDomain( m_PgGraph.globaldomain );
      }
    }
  }
  
}
