package CyviZo.Viewer;

import CyviZo.util.ImageSelection;

import java.awt.AWTPermission;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsObject;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsTabPanel;
import jv.project.PgGeometry;
import jv.project.PjProject_IP;
import jv.project.PvDisplayIf;

/**
* The inspector panel (user interface) of PjViewer.
*/
public class PjViewer_IP extends PjProject_IP 
  implements ItemListener, ActionListener
{
  /** Constant to indicate graphing a function **/
  public static final int TYPE_FUNC = 1;
  /** Constant to indicate graphing a piecewise function **/
  public static final int TYPE_PIECE = 2;
  /** Constant to indicate graphing a parametric curve **/
  public static final int TYPE_PCURVE = 3;
  /** Constant to indicate graphing an implicit (f(x,y)=0) function **/
  public static final int TYPE_IMPSURF = 4;
  /** Constant to indicate graphing a polar coordinate function **/
  public static final int TYPE_IMPPOLAR = 7;
  /** Constant to indicate graphing a vector field (conservative/nonconservative) **/
  public static final int TYPE_VF = 5;
  /** Constant to indicate graphing a vector field on another curve **/
  public static final int TYPE_VFOS = 6;


  /** A reference to this class' parent **/
  protected PjViewer m_PjViewer;
  /** A choice (selecting list) containing all created graphs */
  protected Choice m_selector;
  /** A choice containing all possible types of graphs */
  protected Choice m_cNew;
  /** A Checkbox, indicating if Clipping is enabled or not */
  protected Checkbox m_cClip;
  /** The main control panel of this Inspector */
  protected PsTabPanel m_tabpanel;
  /** Main tab, containing the graph selection **/
  protected PsPanel m_pMain;
  /** the panel with "Add list" and "Select"*/
  protected PsPanel m_pSel;
  /** the panel for holding the current cp*/
  protected PsPanel cps;
  protected PsPanel cp;
  /** Panel to change the bounds of the window */
  protected PsPanel m_pBnds;
  /** Unused button */
  protected Button m_bZoomFit;
  /** Button to delete a graph */
  protected Button m_bRemove;
  /** Button to copy the display image to the system clipboard */
  protected Button m_bToClipboard;
  /** Flag to determine if access to the system clipboard is allowed */
  protected boolean m_bCanUseClipboard = false;
  /** Unused button */
  protected Button m_bGetClip;
  /** Checkbox to scale the axes equally to the current bounds */
  protected Checkbox m_bSclAxes;
  /** Checkbox, indicating whether the 2D XY-plane should be shown or hidden */
  protected Checkbox m_bShowGrid;
  /** Unused button */
  protected Button m_bSetCenter;
  /** Strings describing the possible types (used in constructing a graph) */
  protected String[] m_typenames = new String[]{"Choose a graph to add", "Parametric Curve", "y=f(x) Curve", "Implicit Function","Polar Function", "Piecewise Function", "Vector Field", "Vector Field on Selected"};
  /** Int-translation of the m_typenames */
  protected int[] m_typetable = new int[]{0,TYPE_PCURVE,TYPE_FUNC,TYPE_IMPSURF,TYPE_IMPPOLAR,TYPE_PIECE,TYPE_VF,TYPE_VFOS};
  /** The first word of names of the graphs depending on type, eg. PCurve1**/
  protected String[] m_typeshortnames = new String[]{"None","PCurve","Func","ImpCurve","Polar","PW","VecFld","VF on"};

  /** Constructor of PjViewer_IP
  */
  public PjViewer_IP() {
    // Same pattern as PjViewer: only the exact class runs init from the constructor.
    if(getClass() == PjViewer_IP.class) {
      init();
    }
  }

  /** SetUp the init for this class **/
  public void init(){
    super.init();
    m_tabpanel = new PsTabPanel();
    add(m_tabpanel);
    m_tabpanel.init();
    m_pMain = new PsPanel(new BorderLayout());
    //PANEL 1 with NEW & SELECT
    m_pSel = new PsPanel( new GridLayout(2,2));
    m_pSel.add( new Label("New graph:"));
    m_cNew = new Choice();
    m_cNew.addItemListener(this);
    // m_typenames, m_typetable and m_typeshortnames share the choice index and must keep the same
    // order; index 0 is the prompt. The TYPE_ values here must equal those of PjViewer, which
    // receives them.
    for (int i=0; i<m_typenames.length; i++)
      m_cNew.add( m_typenames[i]);

    m_pSel.add(m_cNew);
    m_pSel.add( new Label("Select Existing:"));
    m_selector = new Choice();
    m_selector.addItemListener(this);
	m_pSel.add(m_selector);
    m_pMain.add( m_pSel, BorderLayout.NORTH);

	cps = new PsPanel(new GridLayout(1,1));
    cps.setName("cps");
    cps.setVisible( true);
    cps.setBorderType( 0);
	m_pMain.add( cps, BorderLayout.CENTER);

	//PANEL FOR BOTTOM BUTTONS
    m_pBnds = new PsPanel();

    Container removePanel = new PsPanel( new GridLayout(1,2));
    m_bRemove = new Button( "Remove Selected");
    m_bRemove.addActionListener(this);
    removePanel.add( m_bRemove);

    // the copy button is only offered if the system clipboard may be accessed
    try {
      // With no security manager the check is skipped; on SecurityException the copy button is
      // never created and m_bCanUseClipboard stays false.
      SecurityManager sm = System.getSecurityManager();
      if (sm != null) sm.checkPermission(new AWTPermission("accessClipboard"));
      m_bCanUseClipboard = true;
      m_bToClipboard = new Button( "Copy to Clipboard");
      m_bToClipboard.addActionListener(this);
	  removePanel.add( m_bToClipboard);
    } catch (SecurityException e) { }


    m_pMain.add(removePanel, BorderLayout.SOUTH);
    addTitle( "" );
  }

  /** Set reference to parent
  */
  public void setParent(PsUpdateIf parent) {
    super.setParent(parent);
    // The parent must be a PjViewer; the clip-domain inspector and both tabs are built here
    // because they need it. m_pBnds comes from init, which must run first.
    m_PjViewer = (PjViewer) parent;
    // Clipbounds
    m_pBnds.add( m_PjViewer.m_clipbounds.assureInspector( "Info","_IP") );

    m_bSclAxes = new Checkbox("Scale Axes to current Bounds");
    m_bSclAxes.addItemListener(this);
    m_pBnds.add(m_bSclAxes);

    m_bShowGrid = new Checkbox("Show XY Grid", true);
    m_bShowGrid.addItemListener(this);
    m_pBnds.add(m_bShowGrid);

    m_tabpanel.addPanel( "Graphs", m_pMain);
    m_tabpanel.addPanel( "Window", m_pBnds);
    m_tabpanel.validate();
  }

  /** Change the currently shown Panel to the Panels of a selected graph
   @param name Name of the graph
   */
  public void changeCP(String name) {
    //get selection
    cps.removeAll();
    // name must be a key of m_graphs. cps is a one-cell grid emptied first, so it holds only the
    // panel of the current graph.
    PsObject so = (PgGeometry)m_PjViewer.m_graphs.get(name);
    PsPanel tap = so.assureInspector( "Config","_CP");
    cps.add(tap);
    validate();
  }

  /** Handling the events of this object (1 listener on all possible events) */
  public void itemStateChanged( ItemEvent e ){
	// Events arriving before the project is set are ignored.
	if (m_project == null) return;

	Object source = e.getSource();

	if (source == m_selector) {
      changeCP(m_selector.getSelectedItem());
	} else if ( source == m_cNew ) {
      int idx = m_cNew.getSelectedIndex ();
      if (idx == 0) return;
      boolean ptw = false;
      String name;
	  // A vector field on a curve needs a selected graph; none is added to an entry whose name
	  // starts with "VF", and then nothing is listed.
	  if (m_typetable[idx] == TYPE_VFOS){
	    if (m_selector.getSelectedIndex() == -1) return;
        String gstr = m_selector.getSelectedItem();
		// Matches the key addGraph stores for TYPE_VFOS.
		name = "VF on "+ gstr;
		if (gstr.startsWith("VF")){
			// no vector field is added to a vector field
		} else {
	    	m_PjViewer.addGraph( m_selector.getSelectedItem(), m_typetable[idx]);
			ptw = true;
	    }
      }else{
        // Example: the first y=f(x) graph is "Func1"; addGraph then raises m_gDef, so the next
        // name carries 2. setChildDomains relies on these prefixes.
        name = m_typeshortnames[idx] + Integer.toString( m_PjViewer.m_gDef);
		m_PjViewer.addGraph( name, m_typetable[idx]);
		ptw = true;
	  }
	  if (ptw==true){
	    // The new name is appended, so its index equals the old count.
	    int oldi = m_selector.getItemCount();
	    m_selector.add (name);
	    m_selector.select(oldi);
        changeCP(name);
        // Gives the new graph the current clip domain.
        m_PjViewer.setChildDomains();
	  }
	  // Back to the prompt, whose index is ignored above.
	  m_cNew.select( 0);
	}else if(source == m_bSclAxes){
	  if(m_bSclAxes.getState()){
        m_PjViewer.setScl();
      	m_PjViewer.update(m_PjViewer);
      } else {
        m_PjViewer.unsetScl();
      }
	}
	if(source == m_cClip){
	  m_PjViewer.setClip(m_cClip.getState());
	}
	if(source == m_bShowGrid){
      if (m_bShowGrid.getState()){
		m_PjViewer.addGeometry(m_PjViewer.m_blackboard);
      } else {
      	m_PjViewer.removeGeometry(m_PjViewer.m_blackboard);
      }
    }
  }

  /** Handling of events, from Buttons only */
  public void actionPerformed( ActionEvent e ){
    Object source = e.getSource();
    if( source == m_bRemove && m_selector.getItemCount()>0){
      if (m_PjViewer.removeGraph(
          m_selector.getSelectedItem())){
            // The vector-field entry is always listed after its carrier graph, so removing it by
            // name first leaves the selected index valid.
            m_selector.remove("VF on "+m_selector.getSelectedItem());
            }
      m_selector.remove(m_selector.getSelectedIndex());
      // Show the first remaining graph, or clear the panel when the list is empty.
      if (m_selector.getItemCount()>0) {
        m_selector.select(0);
        changeCP(m_selector.getSelectedItem());
      } else {
          cps.removeAll();
      }
   	}
	if( source == m_bGetClip){
	}
    // Only reachable when the clipboard check in init succeeded; otherwise the button does not
    // exist.
    if (source == m_bToClipboard) {
      PvDisplayIf disp = m_PjViewer.getDisplay();
      ImageSelection imageSelection = new ImageSelection(disp.getImage());
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
    }
  }

}
