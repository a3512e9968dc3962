package CyviZo.geom;

import CyviZo.Viewer.PjViewer;
import CyviZo.util.PuDomain;

import java.awt.Color;
import java.util.Vector;

import jv.function.PuFunction;
import jv.geom.PgPolygonSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

//-------------------------------------------------------------
// PgImpSurf
//-------------------------------------------------------------

public class PgImpSurf extends PgPolygonSet {

  /** PjViewer.TYPE_IMPSURF for an implicit curve f(x,y)=0, PjViewer.TYPE_IMPPOLAR for a polar r(t) */
  protected int        coords;
  protected PuFunction m_func2;
  protected PuDomain   m_domain;

    protected boolean    m_bUseGlobalDomain = false;
    protected double     globaldomain[];

//-------------------------------------------------------------
// Constructors
//-------------------------------------------------------------
/**
* Constructor, sets initial dimension of polygons to 2.
* @param coords PjViewer.TYPE_IMPSURF or PjViewer.TYPE_IMPPOLAR
*/
public PgImpSurf(String name, int coords) {
	super(2);
	this.coords = coords;
	if (getClass()==CyviZo.geom.PgImpSurf.class)
		init(name);
}
//---------------------------------------------------------------------
// init
//---------------------------------------------------------------------
/**
* Set predefined initial values. The curve is computed once setEqn gives an equation.
* @param name PsObject: name of object
*/
public void init(String name) {
	super.init();
	setName(name);
	setGlobalEdgeColor(Color.black);
	setGlobalEdgeSize(2.);
	showVertices(false);

	// Set Function and Domain: f in x,y over [-5,5]^2, or r in t over [0,2*PI].
	m_domain = new PuDomain();
	if (coords == PjViewer.TYPE_IMPSURF) {
	  m_func2 = new PuFunction(2, 1);
	  m_func2.setVariables(new String[] {"x", "y"});
	  m_domain.setVars(new String[] {"x", "y"});
	  m_domain.setDefVals(new double[] {-5., 5.});
	} else {
	  m_func2 = new PuFunction(1, 1);
	  m_func2.setVariables(new String[] {"t"});
	  m_domain.setVars(new String[] {"t"});
	  m_domain.setDefVals(new double[] {0., 2*Math.PI});
	}
	m_func2.setName("Functions");
	m_func2.setParent(this);
	m_domain.setDefDiscr(new int[] {coords == PjViewer.TYPE_IMPSURF ? 50 : 100});
	m_domain.init();
	m_domain.setParent(this);
  }

public void start() {}

/**
* Set the equation. For an implicit curve "left=right" gives f = (left)-(right), and text
* without "=" is f itself; for a polar curve "r=expr" gives r = expr. An equation that does not
* parse leaves the curve as it was.
*/
public void setEqn(String eqn) {
	int eq = eqn.indexOf('=');
	String expr = eqn.substring(eq+1);
	if (coords == PjViewer.TYPE_IMPSURF && eq >= 0)
	  expr = "("+eqn.substring(0, eq)+")-("+expr+")";
	if (m_func2.setExpression(0, expr))
	  update(this);
}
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
	  computeCurve();
		return super.update(this);
	} else if ( event == m_domain || event == m_func2 ) {
		update(this);
		return true;
	} else
	   return super.update(event);
}
    //----------------------------------------------------------------------------
    //computeCurve
    //----------------------------------------------------------------------------
    public void computeCurve() {
	setNumVertices(0);
	if (coords == PjViewer.TYPE_IMPPOLAR) {
	    // One line through (r cos t, r sin t) for the samples of t.
	    int size = m_domain.getDiscr(0);
	    double t = m_domain.getMin(0);
	    double delta = (m_domain.getMax(0)-t)/(size-1.);
	    int[] indices = new int[size];
	    for (int i=0; i<size; i++) {
		double r = m_func2.eval(t);
		indices[i] = addVertex(new PdVector(r*Math.cos(t), r*Math.sin(t)));
		t += delta;
	    }
	    setNumPolygons(1);
	    setPolygon(0, new PiVector(indices));
	    return;
	}
	// Sample f on the grid of the domain; each cell whose corners change sign gives a segment
	// between the crossings, interpolated linearly on its edges.
	int nx = m_domain.getDiscr(0), ny = m_domain.getDiscr(1);
	double x0 = m_domain.getMin(0), dx = (m_domain.getMax(0)-x0)/(nx-1.);
	double y0 = m_domain.getMin(1), dy = (m_domain.getMax(1)-y0)/(ny-1.);
	double[][] f = new double[nx][ny];
	for (int i=0; i<nx; i++)
	    for (int j=0; j<ny; j++)
		f[i][j] = m_func2.eval(0, new double[] {x0+i*dx, y0+j*dy});
	// Corners of a cell in order around it; edge k runs from corner k to corner k+1.
	int[][] corner = {{0,0}, {1,0}, {1,1}, {0,1}};
	Vector segments = new Vector();
	for (int i=0; i<nx-1; i++) {
	    for (int j=0; j<ny-1; j++) {
		int[] cross = new int[4];
		int n = 0;
		for (int k=0; k<4; k++) {
		    int[] a = corner[k], b = corner[(k+1)%4];
		    double fa = f[i+a[0]][j+a[1]], fb = f[i+b[0]][j+b[1]];
		    if ((fa > 0) != (fb > 0)) {
			double s = fa/(fa-fb);
			cross[n++] = addVertex(new PdVector(x0+(i+a[0]+s*(b[0]-a[0]))*dx, y0+(j+a[1]+s*(b[1]-a[1]))*dy));
		    }
		}
		// Four crossings (a saddle) give two segments.
		for (int k=0; k+1<n; k+=2)
		    segments.add(new PiVector(cross[k], cross[k+1]));
	    }
	}
	setNumPolygons(segments.size());
	for (int k=0; k<segments.size(); k++)
	    setPolygon(k, (PiVector)segments.get(k));
    }

    /**
     * Applies the given domain {xmin, xmax, ymin, ymax} if the global domain is in use,
     * otherwise keeps it for later.
     */
    public void setDomain( double [] domain){
	if( m_bUseGlobalDomain ){
	    m_domain.setVals( domain );
	    update(this);
	}else{
	    globaldomain = domain;
	}
    }

}
