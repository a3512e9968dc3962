package CyviZo.geom;

import jv.function.PuFunction;
import jv.geom.PgPolygonSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

// PgPiecewise
public class PgPiecewise extends PgPolygonSet {
    /**
     * Endpoint types are stored in the double table m_doms and compared with ==, which is exact
     * for 0 and 1.
     */
    static final double DOM_LT = 0;
    static final double DOM_LTE = 1;

  protected PuFunction m_func2;
    /**
     * Must match the five expressions and the five rows of m_doms; computeGraph reads both up to
     * this count.
     */
    protected int	numFuncs = 5;
    protected double	m_doms[][];
    /**
     * Samples per piece; needs at least two, since the step divides by m_discr-1.
     */
    protected int	m_discr = 50;

  protected boolean    m_bHasVf     = false;

//-------------------------------------------------------------
// Constructors
//-------------------------------------------------------------
/**
* Constructor, sets initial dimension of polygons to 2.
*/
public PgPiecewise(String name) {
	super(2);
	if (getClass()==CyviZo.geom.PgPiecewise.class)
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
	

	// Set Function.
	m_func2 = new PuFunction(1, 5);
	m_func2.setName("Functions");
	m_func2.setVariables(new String[] {"x"});
	m_func2.setExpressionNames(new String[] {"f", "g","h","j","k"});
	m_func2.setExpressions(new String[] {"x", "x+1","x+2","x+3","x+4"});
    m_func2.setParent(this);

    // Set Domain: start, start type, end type, end.
    m_doms = new double[5][4];
    // Every piece defaults to -3 to 3, open at the start and closed at the end. init builds no
    // geometry; it first appears on update(this).
    for( int i=0; i<5; i++){
	m_doms[i][0] = -3;
	m_doms[i][1] = DOM_LT;
	m_doms[i][2] = DOM_LTE;
	m_doms[i][3] = 3;
    }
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
	} else if ( event == m_doms) {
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
	showVertices(false);
	// addVertex appends, so the vertices of the last computation go first.
	setNumVertices(0);
	// Three polygons per piece: i is the curve, i+numFuncs its start marker, i+2*numFuncs its end
	// marker; 5 pieces give 15.
	setNumPolygons(numFuncs * 3);
	showPolygonSizes(true);
    	assurePolygonSizes();
	for( int i=0; i<numFuncs; i++){
	    
	    int indicies[] = new int[m_discr];
	    double val = m_doms[i][0];
	    // For -3 to 3 with 50 samples the step is 6/49, about 0.122.
	    double step = (m_doms[i][3]-val)/(m_discr-1.);

	    for( int j=0; j<m_discr; j++ ){
		double y_val = m_func2.eval( i, val );
		indicies[j] = addVertex( new PdVector( val,  y_val) );
		val += step;
	    }
	    setPolygonSize( i, 1 );
	    setPolygon( i, new PiVector( indicies ) );

	    double circleR = .1;
	    int circleIndices[] = new int[10];
	    // draw starting point
	    if( m_doms[i][1] == DOM_LT ){
		double centerX = getVertex( indicies[0] ).getEntry(0);
		double centerY = getVertex( indicies[0] ).getEntry(1);
		for( int k=0; k<10; k++){
		    // k runs 0 to 9 over nine steps, so the tenth point returns to the first and the
		    // 0.1-radius ring closes.
		    double diff = (2*Math.PI)/9;
		    circleIndices[k] = addVertex( new PdVector( centerX + circleR*Math.cos( diff*k ), centerY + circleR*Math.sin( diff*k ) ) );
		}
		setPolygonSize( i+numFuncs, 1 );
		setPolygon( i+numFuncs, new PiVector( circleIndices ) );
	    }else{
		// A closed end is one vertex repeated and drawn at size 4, a thick dot.
		setPolygonSize( i+numFuncs, 4 );
		setPolygon( i+numFuncs, indicies[0], indicies[0] );
	    }
	    // draw ending point
	    if( m_doms[i][2] == DOM_LT ){
		double centerX = getVertex( indicies[m_discr-1] ).getEntry(0);
		double centerY = getVertex( indicies[m_discr-1] ).getEntry(1);
		for( int k=0; k<10; k++){
		    double diff = (2*Math.PI)/9;
		    circleIndices[k] = addVertex( new PdVector( centerX + circleR*Math.cos( diff*k ), centerY + circleR*Math.sin( diff*k ) ) );
		}
		setPolygonSize( i+2*numFuncs, 1 );
		setPolygon( i+2*numFuncs, new PiVector( circleIndices ) );
	
	    }else{
		setPolygonSize( i+2*numFuncs, 4 );
		setPolygon( i+2*numFuncs, indicies[m_discr-1], indicies[m_discr-1] );
	    }
	    

	}
		
	
    }
    

}
