package CyviZo.Viewer;

import CyviZo.geom.PgGraph;
import CyviZo.geom.PgImpSurf;
import CyviZo.geom.PgPCurve;
import CyviZo.geom.PgPiecewise;
import CyviZo.geom.PgVecFld;
import CyviZo.geom.PgVecFldOn;
import CyviZo.util.PuDomain;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.geom.PgVectorField;
import jv.number.PuDouble;
import jv.project.PjProject;
import jv.project.PvCameraIf;
import jv.project.PvDisplayIf;
import jv.thirdParty.ruler.PgAxes;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/**
 * The project class PjViewer is responsible for a XY-plane (e.g: Blackboard), the "clipbounds" (where all Functions act) and the construction, addition and removing of the graphs.
 * PjViewer provides the basic interaction with all the graphing equipment.
 */
public class PjViewer extends PjProject {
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

  /** A Hashtable containing all the equipment created in the life of this Process, */
  protected Hashtable m_graphs;
  /** A PuDomain containing an Object-wide domain */
  protected PuDomain m_clipbounds;
  /** Flag, representing whether Clipping is enabled or not **/
  protected PuDouble m_bClip;
  /** The plane that is visually represented **/
  protected PgElementSet m_blackboard;
  /** The axes that are put on the blackboard **/
  protected PgAxes axes;
  /** Count of added graphs, used for the automatic name-generator **/
  protected int m_gDef = 1;

  /** Constructor of PjViewer. */
  public PjViewer() {
	super("2D Graph");
	m_graphs = new Hashtable();
	m_blackboard = new PgElementSet(2);
		// Only the exact class calls init here; a subclass calls it after its own construction, so
		// init never runs before subclass fields exist.
		if(getClass()==PjViewer.class){
      init();
    }
  }

  /** Initialization
  */
  public void init(){
	//XY plane init
	m_blackboard.setName("X-Y Plane");
    m_blackboard.showElements(false);
    m_blackboard.setGlobalEdgeColor(new Color(161,161,161));
    m_blackboard.setGlobalElementColor(Color.white);
    //clip bounds init
    m_clipbounds = new PuDomain();
    m_clipbounds.setVars(new String[] {"x","y"});
    m_clipbounds.setDefBnds(new double[] {-1000.,1000.,1.,5.});//possible values
    m_clipbounds.setDefVals(new double[] {-5.,5.});//start clip values
    m_clipbounds.setNumDiscr(0);
    m_clipbounds.init();
    m_clipbounds.setParent(this);
    // init of super class
    super.init();
  }

  /** Start the Project by adding the necessary classes (blackboard, clipbounds)
  */
  public void start(){
    // The display is null until the project is attached to one; updateClip and setClip dereference
    // it, so they run only when it exists. The blackboard is added either way.
    PvDisplayIf disp = getDisplay();
    if(disp != null) {
      disp.selectCamera(1);
      disp.setBackgroundColor( Color.white);
      updateClip();
      setClip(true);
      disp.fit();
    }
    addGeometry(m_blackboard);
    super.start();
  }

  /** Update method for PjViewer and its geometries */
  public boolean update( Object parent) {
    if (parent == this)
      return super.update(this);
    // A change of the clip domain rebuilds grid and axes, then pushes the new domain into the
    // child graphs.
    if ((parent == m_clipbounds)){
      updateClip();
      setChildDomains();
      return true;
    }
    return super.update(parent);
  }

  /** Add a graph to the blackboard
   @param gstr Name of the graph (key in Hashtable); for TYPE_VFOS the name of the graph carrying the vector field
   @param gType should be one of the following values: TYPE_FUNC, TYPE_PIECE, TYPE_PCURVE, TYPE_IMPSURF, TYPE_IMPPOLAR, TYPE_VF, TYPE_VFOS
   @return true if graph added successfully, otherwise false
   */
  public boolean addGraph(String gstr, int gType){
    // Each standalone graph is stored under gstr, added, selected, and advances m_gDef, which
    // PjViewer_IP uses to number the next name.
    switch(gType){
      case TYPE_FUNC:
        PgGraph taf = new PgGraph(gstr);
        m_graphs.put(gstr,taf);
        addGeometry(taf);
        selectGeometry(taf);
        m_gDef++;
        return true;

      case TYPE_PIECE:
        PgPiecewise tap = new PgPiecewise(gstr);
        m_graphs.put(gstr,tap);
        addGeometry(tap);
        selectGeometry(tap);
        m_gDef++;
        return true;
        
      case TYPE_PCURVE:
        PgPCurve tapc = new PgPCurve(gstr);
        m_graphs.put(gstr,tapc);
        addGeometry(tapc);
        selectGeometry(tapc);
        m_gDef++;
        return true;

      case TYPE_IMPSURF:
        PgImpSurf tai = new PgImpSurf(gstr, TYPE_IMPSURF);
        m_graphs.put(gstr,tai);
        addGeometry(tai);
        selectGeometry(tai);
        m_gDef++;
        return true;
      
      case TYPE_IMPPOLAR:
        PgImpSurf taip = new PgImpSurf(gstr, TYPE_IMPPOLAR);
        m_graphs.put(gstr,taip);
        addGeometry(taip);
        selectGeometry(taip);
        m_gDef++;
        return true;

      case TYPE_VF:
        PgVecFld tav = new PgVecFld(gstr);
        m_graphs.put(gstr,tav);
        addGeometry(tav);
        selectGeometry(tav);
        m_gDef++;
        return true;

      case TYPE_VFOS:
        // gstr must already be a key whose graph is a PgPointSet. The field is stored under "VF on
        // " + gstr and attached to that graph instead of being added as its own geometry; it is
        // not selected and m_gDef stays unchanged.
        PgVecFldOn tavos = new PgVecFldOn("VF on "+gstr);
        PgPointSet gst = (PgPointSet)m_graphs.get(gstr);
        tavos.setGeometry(gst);
        gst.addVectorField(tavos);
        tavos.update(tavos);
        m_graphs.put("VF on "+gstr,tavos);
        return true;

      default:
        return false;
        }
  }

  /** Remove a graph from the blackboard
   @param gstr The name of the graphing equipment to be removed (key in Hashtable)
   @return true if a vector field on the removed graph was removed as well, otherwise false
   */
  public boolean removeGraph(String gstr){
    boolean tbReturn = false;
    // A vector-field key: strip the six-character prefix, e.g. "VF on Func1" gives "Func1", and
    // clear the fields on that graph, which itself stays.
    if(gstr.startsWith("VF on ")){
       String gstrT = gstr.substring(6);                   // VF on
       PgPointSet gst = (PgPointSet)m_graphs.get(gstrT);
       gst.removeAllVectorFields();
       gst.update( gst);

      }else{
        PgPointSet gst = (PgPointSet)m_graphs.get(gstr);
        removeGeometry(gst);
      }
    // For a plain graph its vector-field entry is dropped too; the true result tells the panel to
    // remove that list entry as well.
    if(m_graphs.containsKey("VF on "+gstr)){
      m_graphs.remove("VF on "+gstr);
      tbReturn = true;
    }
    m_graphs.remove(gstr);
    return tbReturn;
  }

  /** Rescale the blackboard to set the scales of x and y axis equal */
  public void setScl(){
    PvDisplayIf disp = getDisplay();
    disp.setEnabledBoxRatio(true);
    // Example: x in [-5,5] and y in [0,5] give deltaX 10, deltaY 5 and ratio (0.5, 1, 1), so one
    // unit has the same length on both axes.
    double deltaX = m_clipbounds.getMax(0) - m_clipbounds.getMin(0);
    double deltaY = m_clipbounds.getMax(1) - m_clipbounds.getMin(1);
    double length = Math.min(deltaX,deltaY);
    disp.setBoxRatio(new PdVector(length/deltaX, length/deltaY, 1.));
    // update(this) goes to the base class, not back to updateClip, so this call does not recurse.
    update(this);
    disp.update(disp);
    setCamCenter();
  }

  /** Disable the equal scaling of the axes */
  public void unsetScl(){
	PvDisplayIf disp = getDisplay();
    disp.setEnabledBoxRatio(false);
	disp.update(disp);
    // With the box ratio off, setCamCenter fits the view to the clip bounds again.
    setCamCenter();
  }

  /** Center the camera (again). Called by the setScl() function, after the new scale is set */
  public void setCamCenter(){
    PvDisplayIf disp = getDisplay();
    if(disp.isEnabledBoxRatio()){
      PvCameraIf cam = disp.getCamera();
      double deltaX = m_clipbounds.getMax(0) - m_clipbounds.getMin(0);
      double deltaY = m_clipbounds.getMax(1) - m_clipbounds.getMin(1);
      // Looks at the centre of the clip box from 1.2 times its shorter side; for [-5,5]x[-5,5]
      // that is (0,0,0) at distance 12.
      cam.setInterest(new PdVector((m_clipbounds.getMin(0) + 0.5 * deltaX), (m_clipbounds.getMin(1) + 0.5* deltaY), 0.));
      cam.setDist(1.2 * Math.min(deltaX, deltaY));
      disp.update(cam);
    }else{
      disp.fit();
	}
  }

  /** Measure clipbounds(even multiples of 1, 2 or 5), and adjust blackboard grid accordingly */
  public void updateClip(){
    //measure bounds
    double delX = (m_clipbounds.getMax(0) - m_clipbounds.getMin(0))/20.;
    // udelta is a twentieth of each range. Example: the default [-5,5] gives udelta 0.5, interval
    // 1, grid from -5 to 5 with 11 lines and display bounds [-5.5,5.5]; a range of 100 gives
    // udelta 5 and interval 5*ceil(2) = 10.
    double delY = (m_clipbounds.getMax(1) - m_clipbounds.getMin(1))/20.;
    double[] udelta = new double[] {delX,delY};
    //intervals of grid
    int[] discr = new int[2];
    double[] interv = new double[2];
    for (int i = 0; i < 2; i++ ) {
      if (udelta[i] < 0.2)
        interv[i] = 2*udelta[i];
      else if (udelta[i] < 1)
        interv[i] = 1;
      else if (udelta[i] < 2)
        interv[i] = 2;
      else
        interv[i] = 5*Math.ceil(udelta[i]/2.5);
    }
    double[] vbndb = new double[4];
    // Grid ends are rounded outward to whole intervals, so every line falls on a multiple of the
    // interval.
    vbndb[0] = interv[0] * Math.floor(m_clipbounds.getMin(0)/ interv[0]);
    vbndb[1] = interv[1] * Math.floor(m_clipbounds.getMin(1)/ interv[1]);
    vbndb[2] = interv[0] * Math.ceil( m_clipbounds.getMax(0)/ interv[0]);
    vbndb[3] = interv[1] * Math.ceil( m_clipbounds.getMax(1)/ interv[1]);
    discr[0] = (int)(Math.floor((vbndb[2] - vbndb[0])/ interv[0])) + 1;
    discr[1] = (int)(Math.floor((vbndb[3] - vbndb[1])/ interv[1])) + 1;
    //adjust blackboard
    PvDisplayIf disp = getDisplay();
    // One udelta of margin is left beyond the outermost grid line on each side.
    for (int i=0; i<2; i++)
      disp.setClipBounds(i,new double[] { vbndb[i]-udelta[i], vbndb[i+2]+udelta[i] });
    axes = ((PvDisplay)disp).getAxes();
    // Axes are created and attached to the display once; later calls only replace their bounds.
    if (axes==null)	{
      axes = new PgAxes(2);
      axes.setDisplay(disp);
      axes.setMode(3);
      PdVector[] bounds = PdVector.realloc( null, 2, 3);
      bounds[0].set( vbndb[0]- udelta[0], vbndb[1]-udelta[1], 0.);
      bounds[1].set( vbndb[2]+ udelta[0], vbndb[3]+udelta[1], 0.);
      axes.setBounds( bounds);
      axes.setEnabledAutoBounds(false);
      axes.setEnabledAutoHashing(false);
      axes.setHashMode(0);
      axes.setDisplay( disp);
      ((PvDisplay)disp).setAxes( axes);
      disp.showAxes( true);
    }else{
      axes.setEnabledAutoBounds(true);
      PdVector[] bounds = PdVector.realloc( null, 2, 3);
      bounds[0].set( vbndb[0]- udelta[0], vbndb[1]-udelta[1], 0.);
      bounds[1].set( vbndb[2]+ udelta[0], vbndb[3]+udelta[1], 0.);
      axes.setBounds( bounds);
      axes.setEnabledAutoBounds(false);
    }
    // Minor hash spacing is a fifth of intervals above 2, otherwise a half: 10 gives 2, 1 gives
    // 0.5.
    axes.getAxes()[0].setFixedHashing(interv[0], (interv[0] > 2? interv[0]/5. : interv[0]/2.));
    axes.getAxes()[1].setFixedHashing(interv[1], (interv[1] > 2? interv[1]/5. : interv[1]/2.));
    axes.update(axes);
    //adjust grid
    m_blackboard.computePlane( discr[0], discr[1], vbndb[0], vbndb[1], vbndb[2], vbndb[3]);
    m_blackboard.update(m_blackboard);
    // fit resets the camera, so equal scaling, when enabled, is reapplied after it.
    disp.fit();
    if (disp.isEnabledBoxRatio())
      setScl();
    disp.update(disp);
  }

  /** Change the value of the Clipping
  @param onoff Flag to indicate if clipping should be on (true) or off (false)
  */
  public void setClip(boolean onoff){
    if(onoff){
      PvDisplayIf disp = getDisplay();
      disp.setEnabledClipBounds(true);
      disp.update(disp);
     }else{
	  PvDisplayIf disp = getDisplay();
      disp.setEnabledClipBounds(false);
      disp.update(disp);
    }
  }
  /** Update all children graphs with the new domain */
  public void setChildDomains(){
    // Dispatch by key prefix relies on the names made by PjViewer_IP: "Func", "ImpCurve",
    // "VecFld". Polar, parametric, piecewise and "VF on" entries keep their domain; "VF on" does
    // not start with "Vec", so a PgVecFldOn is never cast to PgVecFld.
    Enumeration gList = m_graphs.keys();
    while(gList.hasMoreElements()){
      String gitem = (String)gList.nextElement();
      if(gitem.startsWith("Func")){
        PgGraph gh = (PgGraph)m_graphs.get(gitem);
        gh.setDomain(new double[]{m_clipbounds.getMin(0),(m_clipbounds.getMax(0))});
      }else if(gitem.startsWith("Imp")){
        PgImpSurf it = (PgImpSurf)m_graphs.get(gitem);
        it.setDomain(new double[] {m_clipbounds.getMin(0),(m_clipbounds.getMax(0)),m_clipbounds.getMin(1),(m_clipbounds.getMax(1))} );
      }else if(gitem.startsWith("Vec")){
        PgVecFld vt = (PgVecFld)m_graphs.get(gitem);
        vt.setDomain(new double[] {m_clipbounds.getMin(0),(m_clipbounds.getMax(0)),m_clipbounds.getMin(1),(m_clipbounds.getMax(1))} );
      }
    }
  }
}
