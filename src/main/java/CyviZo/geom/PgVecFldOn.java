package CyviZo.geom;

import CyviZo.util.PuDomain;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgVectorField;

public class PgVecFldOn extends PgVectorField {
	protected PuFunction		m_func2;		// The function to use ie -y,x
	protected PuDomain			m_domain;

public PgVecFldOn(String title) {
	// The field starts with zero vectors; computeVfos sizes it to the attached geometry.
	super(2, 0);
	if (getClass() == PgVecFldOn.class) {
		init(title);
	}
}// end of method.

public void init(String title) {
	super.init();
	setName(title);
	//this is the thing that is the function
	m_func2 = new PuFunction(2, 2);	
	m_func2.setName("Functions");
	m_func2.setVariables(  new String[]{ "x", "y" });
	m_func2.setExpressionNames( new String[] {"dx", "dy"} );
	m_func2.setExpressions(new String[] {"-y", "x"} );
	m_func2.setParent(this);

	// domain
	m_domain = new PuDomain();
	m_domain.setVars(new String[] {"x", "y"} );
	m_domain.setDefVals(new double[] {-5.0, 5.0} );
	m_domain.setNumDiscr(0);
	m_domain.setIsVF(true);
	m_domain.init();
	m_domain.setParent(this);

	// vector field
	showIndividualMaterial(true);
	showVectorArrows(true);
	setGlobalVectorColor(Color.black);

} /* method */

public void start() {
	// do nothing, we started with deep init
}

/**
 * Domain and function events are rerouted as update(this), so either one recomputes the vectors.
 */
public boolean update(Object event){
		
	if(event == this){
		computeVfos();
		return super.update(this);
	} else if(event == m_domain) {
		update(this);
	} else if(event == m_func2) {
		update(this);
	}
	return true;
}

/**
 * Compute the vectors at the vertices of the attached geometry.
 */
public void computeVfos() {
	// Needs an attached geometry. The vector count always follows its vertex count, and each
	// vertex's entries are the function input.
	int numsamples = getGeometry().getNumVertices();
	setNumVectors(numsamples);

	for( int i=0; i<numsamples; i++ ) {
		double vec_len;
		
		// Compute the vector.
		double[] input = getGeometry().getVertex(i).getEntries();
		double x = m_func2.eval(0, input);
		double y = m_func2.eval(1, input);

		// Scale it.
		if ( m_domain.isSclVecs() ) {
			double mag = Math.sqrt(x*x + y*y);
			// With scaling on, the 0.1 keeps a zero vector finite. Without it, every vector is the
			// function value times veclength/10.
			vec_len = m_domain.getVeclength() / (mag+0.1);
		}
		else
			vec_len = m_domain.getVeclength() / 10;

		// Put vector data into geom.
		setVector(i, x * vec_len, y * vec_len);
	}
}

} //class
