/*
 * Each test adds one kind of graph through the "New graph" choice, edits it through the panel the
 * program shows for it, and compares its vertices with values worked out by hand. Positions are
 * checked to 1e-9 unless a looser tolerance is given.
 */
package CyviZo.geom;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;

import CyviZo.Viewer.RunningProgram;

import jv.vecmath.PdVector;

import org.junit.Test;

/** The jobs of each kind of graph, through the panels that the program shows for them. */
public class GraphTest extends RunningProgram {

  protected static void assertVertex(double x, double y, PdVector v) {
    assertEquals(x, v.getEntry(0), 1e-9);
    assertEquals(y, v.getEntry(1), 1e-9);
  }

  @Test
  public void functionFollowsItsExpressionAndDomain() {
    PgGraph g = (PgGraph)add("y=f(x) Curve");
    assertEquals(50, g.getNumVertices());
    // The default curve is x^2 with 50 samples on [-1, 1], so the last vertex is (1, 1); 2*x then
    // gives (1, 2), and x max 3 gives (3, 6).
    assertVertex(1., 1., g.getVertex(49));
    type(graphPanel(), "y =", "2*x");
    assertVertex(1., 2., g.getVertex(49));
    type(graphPanel(), "x max", "3");
    assertVertex(3., 6., g.getVertex(49));
    type(graphPanel(), "x discr", "1");
    assertEquals("one sample leaves the curve", 50, g.getNumVertices());
    assertVertex(3., 6., g.getVertex(49));
  }

  @Test
  public void badExpressionChangesNothing() {
    PgGraph g = (PgGraph)add("y=f(x) Curve");
    // "x^" does not parse, so the field shows the expression in force again and the curve keeps
    // its vertices.
    assertEquals("x^2", type(graphPanel(), "y =", "x^").getText());
    assertVertex(1., 1., g.getVertex(49));
    type(graphPanel(), "y =", "sqrt(x)+pi");
    // exp4j knows pi, so at x = 1 the value is 1+π.
    assertVertex(1., 1.+Math.PI, g.getVertex(49));
  }

  @Test
  public void parametricCurve() {
    PgPCurve c = (PgPCurve)add("Parametric Curve");
    assertVertex(5., 0., c.getVertex(0));
    // 50 samples of t on [0, 2π] give a step of 2π/49; vertex 12 lies at t = 2π·12/49 on the
    // default circle of radius 5.
    assertEquals(5*Math.sin(2*Math.PI*12/49), c.getVertex(12).getEntry(1), 1e-9);
    type(graphPanel(), "x =", "3*cos(t)");
    type(graphPanel(), "t max", "3.14159");
    assertVertex(3., 0., c.getVertex(0));
    // 3.14159 is not exactly π, hence the looser 1e-6.
    assertEquals(-3., c.getVertex(49).getEntry(0), 1e-6);
  }

  protected void assertRadius(double r, PgImpSurf s) {
    assertTrue(s.getNumVertices() > 0);
    for (int i = 0; i < s.getNumVertices(); i++)
      assertEquals(r, Math.hypot(s.getVertex(i).getEntry(0), s.getVertex(i).getEntry(1)), 0.03);
  }

  /** Type an equation and leave the field */
  protected void setEqn(String eqn) {
    PgImpSurf_CP cp = (PgImpSurf_CP)graphPanel().getComponent(0);
    cp.m_tText.setText(eqn);
    // Leaving the field is sent straight to the panel's focusLost on the event thread, the path a
    // user takes without pressing Enter.
    onEventThread(() -> cp.focusLost(new FocusEvent(cp.m_tText, FocusEvent.FOCUS_LOST)));
  }

  @Test
  public void implicitCurveIsWhereLeftEqualsRight() {
    PgImpSurf s = (PgImpSurf)add("Implicit Function");
    assertEquals("ImpCurve1", s.getName());
    assertRadius(4., s);
    // The equation becomes f = (x^2+y^2)-(9), whose zero set is the circle of radius 3.
    setEqn("x^2+y^2=9");
    assertRadius(3., s);
  }

  @Test
  public void implicitEquationWithoutEqualsOrThatDoesNotParse() {
    PgImpSurf s = (PgImpSurf)add("Implicit Function");
    setEqn("x^2+y^2-4");
    assertRadius(2., s);
    // Here '=' splits the text into "x^2+" and "", so f = (x^2+)-() fails to parse and the
    // radius-2 curve stays.
    setEqn("x^2+=");
    assertRadius(2., s);
  }

  @Test
  public void polarCurve() {
    PgImpSurf s = (PgImpSurf)add("Polar Function");
    // The default r = 2cos t+1 sampled 100 times on [0, 2π] (step 2π/99) starts at t = 0 with r =
    // 3.
    assertVertex(3., 0., s.getVertex(0));
    for (int i = 0; i < 100; i++) {
      double t = i*2*Math.PI/99, r = 2*Math.cos(t)+1;
      assertVertex(r*Math.cos(t), r*Math.sin(t), s.getVertex(i));
    }
    // For a polar curve only the text after '=' is kept, so r = 1 draws the unit circle.
    setEqn("r=1");
    assertRadius(1., s);
  }

  @Test
  public void piecewiseTakesWhatWasTypedOnRecalc() {
    PgPiecewise p = (PgPiecewise)add("Piecewise Function");
    PgPiecewise_CP cp = (PgPiecewise_CP)graphPanel().getComponent(0);
    choose(cp.m_sNumFunc, "2");
    cp.funcs[0].setText("x*x");
    cp.doms[0][0].setText("-1");
    cp.doms[0][1].setText("1");
    cp.domslt[0][1].select("<=");
    // The fields are filled without firing events, so nothing changes until ReCalc reads them.
    press(cp, "ReCalc Graph");
    // piece 0: 50 samples and a ring at its start; piece 1: 50 samples and two rings
    assertEquals(50+10+50+20, p.getNumVertices());
    assertVertex(-1., 1., p.getVertex(0));
    assertVertex(1., 1., p.getVertex(49));
    // Vertex 60 follows piece 0's 50 samples and 10 ring vertices, and so is the first sample of
    // piece 1, at x = -5.
    assertEquals(-5., p.getVertex(60).getEntry(0), 1e-9);
  }

  @Test
  public void vectorField() {
    PgVecFld v = (PgVecFld)add("Vector Field");
    assertEquals(100, v.getNumVertices());
    assertVertex(-5., -5., v.getVertex(0));
    // Setting dx to y turns vector 0's first entry from 0.5 to -0.5 at (-5, -5).
    assertVertex(0.5, -0.5, v.m_vf.getVector(0));
    type(graphPanel(), "dx =", "y");
    assertVertex(-0.5, -0.5, v.m_vf.getVector(0));
  }

  @Test
  public void vectorFieldSlicesAndScaling() {
    PgVecFld v = (PgVecFld)add("Vector Field");
    tick(graphPanel(), "Slice x", true);
    // Slicing holds x at its minimum, leaving 10 vertices, all at x = -5.
    assertEquals(10, v.getNumVertices());
    assertEquals(-5., v.getVertex(9).getEntry(0), 0.);
    tick(graphPanel(), "Scale Vectors", true);
    type(graphPanel(), "Vector Length", "2");
    double len = Math.hypot(v.m_vf.getVector(9).getEntry(0), v.m_vf.getVector(9).getEntry(1));
    // The expected length of 2·|v|/(|v|+0.1) with |v| = hypot(5, 5) comes to about 1.972.
    assertEquals(2*Math.hypot(5, 5)/(Math.hypot(5, 5)+0.1), len, 1e-9);
  }
}
