package CyviZo.geom;

import CyviZo.util.PuDomain;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgPolygon;

//-------------------------------------------------------------
// PgGraph
//-------------------------------------------------------------

public class PgGraph extends PgPolygon {

  protected PuFunction m_func2;
  protected PuDomain   m_domain;

  protected boolean    m_bHasVf     = false;

    protected boolean    m_bUseGlobalDomain = false;
    protected double     globaldomain[]; 


//-------------------------------------------------------------
// Constructors
//-------------------------------------------------------------
/**
* Constructor, sets initial dimension of polygons to 2.
*/
public PgGraph(String name) {
	super(2);
	// Only the exact class runs init here; a subclass must call init itself, so init runs once.
	if (getClass()==CyviZo.geom.PgGraph.class)
		// Call init constructor with name to set predefined properties.
		init(name);
}
//---------------------------------------------------------------------
// init
//---------------------------------------------------------------------
/**
* Set predefined initial values.
* @param name PsObject: name of object
*/
public void init(String name) {
	super.init();
	setName(name);
	setGlobalEdgeColor(Color.black);

	// Set Function.
	m_func2 = new PuFunction(1, 1);
	m_func2.setName("Functions");
	m_func2.setVariables(new String[] {"x"});
	m_func2.setExpressionNames(new String[] {"y"});
	m_func2.setExpressions(new String[] {"x^2"});
  m_func2.setParent(this);

  // Set Domain.
  m_domain = new PuDomain();
  m_domain.setVars(new String[] {"x"});
  m_domain.setDefDiscr(new int[] {50});
  m_domain.init();
  m_domain.setParent(this);
	showVertices(false);
	setGlobalEdgeSize(2.);
  // Runs last, since it reads the sample count and bounds from the domain set up above.
  computeGraph();
  }

public void start() {}
//----------------------------------------------------------------------------
// update
//----------------------------------------------------------------------------
/**
* Method to update object when changes in the core geometry of cloned objects
* were applied.
* Overwrites jv.object.PsObject.
* @param event Object: reference to object which requested the update.
*/
public boolean update(Object event) {
	if(event == this) {
  	computeGraph();
		return super.update(this);
	} else if ( event == m_domain) {
		update(this);
		return true;
        } else if ( event == m_func2 ){
            update(this);
            return true;
        } else
           return super.update(event);
}
    //----------------------------------------------------------------------------
    //computeGraph
    //----------------------------------------------------------------------------
    public void computeGraph() {
	// Add vertices, connect sequentially.
	int size = m_domain.getDiscr(0);
	double start = m_domain.getMin(0);
	// Spacing that puts the last sample on the maximum: min 0, max 1 and 50 samples give steps of
	// 1/49.
	double delta = (m_domain.getMax(0)-start)/(size-1.);
	if (size==1) {	// a single sample gives no curve
	    return;
	}
	// Reached only with two or more samples; a single sample leaves the vertices from the last run
	// in place.
	setNumVertices(size);
	for (int i=0; i<size; i++){
	  setVertex(i,start, m_func2.eval(start));
	  start += delta;
	}	
	
    }

    /**
     * Applies the given domain if the global domain is in use,
     * otherwise keeps it for later.
     */
    public void setDomain( double [] domain){
	// While the global domain is off the array itself is kept; PgGraph_CP passes it back here when
	// its checkbox is turned on.
	if( m_bUseGlobalDomain ){
	    m_domain.setVals( domain );
	    update(this);
	}else{
	    globaldomain = domain;
	}
    }

}
