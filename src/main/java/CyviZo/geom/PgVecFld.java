package CyviZo.geom;

import CyviZo.util.PuDomain;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgPointSet;
import jv.geom.PgVectorField;

public class PgVecFld extends PgPointSet {
	protected PuFunction		m_func2;		// The function to use ie -y,x
	protected PuDomain			m_domain;
	protected PgVectorField		m_vf;			// Points, Vectors

	protected boolean			m_bUseGlobalDomain=false;
	protected double[]			globaldomain;

public PgVecFld(String title) {
	super(2);
	if (getClass() == PgVecFld.class) {
		init(title);
	}
}// end of method.

public void init(String title) {
	super.init();
	setName(title);
	m_vf = new PgVectorField(2, 0);	// 2D with zero vectors, so they can be later assigned
	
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
	m_domain.setDefDiscr(new int[]{10});
	m_domain.setAllowSlices(true);
	m_domain.setIsVF(true);
	m_domain.init();
	m_domain.setParent(this);

	// vector field
	showVertices(false);

	m_vf.assureVectorColors();
	m_vf.showIndividualMaterial(true);
	m_vf.showVectorArrows(true);
	m_vf.setGlobalVectorColor(Color.black);

	computeVf();
	m_vf.setGeometry(this);
	this.addVectorField(m_vf);

} /* method */

public void start() {
	// do nothing, we started with deep init
}

/**
 * Events from the domain or the function are rerouted as update(this), so each one recomputes the
 * field. Other events return true without reaching the superclass.
 */
public boolean update(Object event){
		
	if(event == this){
		computeVf();
		return super.update(this);
	} else if(event == m_domain) {
		update(this);
	} else if(event == m_func2) {
		update(this);
	}
	return true;
}

/**
 * Compute the scatter data of vectors.
 */
public void computeVf() {
	// Compute individual distances, in case of uneven domain bounds.
	double[] dst = new double[2];
	// A sliced axis keeps one sample. Otherwise both ends are sampled, so -5..5 with 10 samples
	// gives a step of 10/9, about 1.11. An unsliced count must be at least 2, since the step
	// divides by count minus one.
	int[] discr = m_domain.getDiscr();
	for (int i = 0; i < 2; i++) {
		if (m_domain.isSliced(i)) {
			discr[i] = 1;
			dst[i] = 0.1;
		}
		else
			dst[i] = (m_domain.getMax(i) - m_domain.getMin(i))/(discr[i]-1.);
	}

	// Set up vf points in xy plane and compute vector directions at those points.
	int numsamples = discr[0]*discr[1];
	setNumVertices(numsamples);
	m_vf.setNumVectors(numsamples);
	// Vertex i and vector i share an index, filled x-major: i = j*discr[1] + k.
	int i = 0;
	for( int j=0; j<discr[0]; j++ ) {
		for( int k=0; k<discr[1]; k++ ) {
			double vec_len;
			// Get point in space.
			double xx = m_domain.getMin(0) + dst[0] * j;
			double yy = m_domain.getMin(1) + dst[1] * k;
			
			// Compute the vector.
			double[] input = new double[] {xx, yy};
			double x = m_func2.eval(0, input);
			double y = m_func2.eval(1, input);

			// Scale it.
			if ( m_domain.isSclVecs() ) {
				double mag = Math.sqrt(x*x + y*y);
				// The 0.1 keeps a zero vector finite. For mag 1 the drawn length is about 0.91 of
				// veclength, and long vectors approach veclength.
				vec_len = m_domain.getVeclength() / (mag+0.1);
			}
			else
				vec_len = m_domain.getVeclength() / 10;

			// Put vector data into geom.
			setVertex(i, xx, yy);
			m_vf.setVector(i, x * vec_len, y * vec_len);
			i++;
		}
	}
}

/**
 * With the global domain on, the values are applied and the field is recomputed at once. Otherwise
 * they are only kept in globaldomain, which the control panel applies when its checkbox is turned
 * on.
 */
public void setDomain(double[] domain) {
	if ( m_bUseGlobalDomain ) {
		m_domain.setVals(domain); update(this);
	}
	else {
		globaldomain = domain;
	}
}


} //class
