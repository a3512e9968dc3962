package CyviZo.geom;

import CyviZo.util.PuDomain;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgPolygon;
import jv.number.PdColor;

//-------------------------------------------------------------
// PgPCurve
//-------------------------------------------------------------

public class PgPCurve extends PgPolygon {

  protected PuFunction m_func2;
  protected PuDomain   m_domain;

  protected boolean    m_bHasVf     = false;

//-------------------------------------------------------------
// Constructors
//-------------------------------------------------------------
/**
* Constructor, sets initial dimension of polygons to 2.
*/
public PgPCurve(String name) {
	super(2);
	if (getClass()==CyviZo.geom.PgPCurve.class)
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
	m_func2 = new PuFunction(1, 2);
	m_func2.setName("Functions");
	m_func2.setVariables(new String[] {"t"});
	m_func2.setExpressionNames(new String[] {"x", "y"});
	// With t running from 0 to 2*PI, the default is a circle of radius 5.
	m_func2.setExpressions(new String[] {"5*cos(t)", "5*sin(t)"});
  m_func2.setParent(this);

  // Set Domain.
  m_domain = new PuDomain();
  m_domain.setVars(new String[] {"t"});
  m_domain.setDefVals( new double[] {0.,2*Math.PI} );
  // 50 samples give a step of 2*PI/49; the first and last vertex fall on t=0 and t=2*PI, the same
  // point up to rounding, which closes the circle.
  m_domain.setDefDiscr(new int[] {50});
  m_domain.init();
  m_domain.setParent(this);
	showVertices(false);
	setGlobalEdgeSize(2.);
  computeCurve();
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
  	computeCurve();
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

public void computeCurve() {
  int size = m_domain.getDiscr(0);
  // Needs at least two samples: size-1 divides both the step and the hue.
  setNumVertices(size);
  double start = m_domain.getMin(0);
  double delta = (m_domain.getMax(0)-start)/(size-1.);
  // Sample the curve and color the vertices along the hue range.
  for (int i=0; i<size; i++){
    setVertex(i, m_func2.eval(0,start), m_func2.eval(1, start) );
    // Integer hue from 0 on the first vertex to 255 on the last; with 50 samples the second vertex
    // gets 255*1/49 = 5.
    setVertexColor( i, PdColor.hsv2rgb( 255*i/(size-1), 255, 255 ) );
    start += delta;
  }
  // Edge colors are derived from the vertex colors, so this must follow the loop.
  makeEdgeFromVertexColors();
}

}
