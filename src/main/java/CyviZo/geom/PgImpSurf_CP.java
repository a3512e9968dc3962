package CyviZo.geom;

import CyviZo.Viewer.PjViewer;

import java.awt.Checkbox;
import java.awt.GridLayout;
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
 * The PgImpSurf_CP class is a user interface for the attributes of PgImpSurf.
 */
public class PgImpSurf_CP extends PsPanel implements
	ActionListener, ItemListener, FocusListener{
    
    protected PgImpSurf     m_PgImpSurf;
    protected PsPanel       m_pFunc;
    protected PsPanel       m_pDomain;
    /**
     * Holds the equation text; it is created in setParent.
     */
    protected TextField     m_tText;
    
    protected Checkbox  m_cUseGlobalDomain;
    
    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------
/**
* Constructs a PgImpSurf panel.
*/
public PgImpSurf_CP() {
	if (getClass()==CyviZo.geom.PgImpSurf_CP.class)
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
	
	m_pFunc = new PsPanel();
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
* Set parent of this interface which is the associated PgImpSurf.
* @param parent object to be represented by this user interface.
*/
    public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	// The parent must be a PgImpSurf; the text field and domain inspector need its fields, so they
	// are built here rather than in init.
	m_PgImpSurf = (PgImpSurf)parent;
	setTitle("Implicit Curve "+m_PgImpSurf.getName());
	
	// Set equation text: an x/y equation or a polar one.
	m_tText = new TextField();
	if( m_PgImpSurf.coords == PjViewer.TYPE_IMPSURF ){
		m_tText.setText("x^2+y^2=16");
	}else if( m_PgImpSurf.coords == PjViewer.TYPE_IMPPOLAR ){
		m_tText.setText("r=2*cos(t)+1");
	}
	// Both Enter and losing focus send the text to setEqn, so an edit takes effect without
	// pressing Enter.
	m_tText.addActionListener( this );
	m_tText.addFocusListener( this );
	// Pushes the starting text so the curve matches what the field shows.
	m_PgImpSurf.setEqn(m_tText.getText());
	m_pFunc.add( m_tText );
	
	// Set Domain.
	m_pDomain.add( m_PgImpSurf.m_domain.assureInspector("Info","_IP"));
	
	// Only the x/y form gets the checkbox; otherwise m_cUseGlobalDomain stays null and
	// itemStateChanged never matches it.
	if( m_PgImpSurf.coords == PjViewer.TYPE_IMPSURF ){
	    m_cUseGlobalDomain = new Checkbox("Use Global Domain");
	    m_cUseGlobalDomain.addItemListener( this );
	    m_pDomain.add(m_cUseGlobalDomain);
	}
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
    // Methods for ActionListener Interface.
    //--------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e){
	Object source = e.getSource();
	if( source == m_tText ){
		m_PgImpSurf.setEqn( m_tText.getText() );
	}
    }
    

    //--------------------------------------------------------------------------
    // itemStateChanged
    //--------------------------------------------------------------------------
    public void itemStateChanged(ItemEvent e) {
    if ( e.getSource() == m_cUseGlobalDomain ) {
      // The flag comes first because setDomain applies the stored domain only while the flag is
      // on. The object's own domain inspector is disabled while the global one is used.
      m_PgImpSurf.m_bUseGlobalDomain = m_cUseGlobalDomain.getState();
      m_PgImpSurf.m_domain.setEnabled( !m_PgImpSurf.m_bUseGlobalDomain );
      if( m_PgImpSurf.m_bUseGlobalDomain ){
	m_PgImpSurf.setDomain( m_PgImpSurf.globaldomain );
      }
    }
  }

    //--------------------------------------------------------------------------
    // Methods for FocusListener Interface.
    //--------------------------------------------------------------------------
    public void focusGained(FocusEvent e){}
    /**
     * Same as actionPerformed, so leaving the field commits the equation.
     */
    public void focusLost(FocusEvent e){
	Object source = e.getSource();
	if( source == m_tText ){
	    m_PgImpSurf.setEqn( m_tText.getText() );
	}
    }
    
    
}
