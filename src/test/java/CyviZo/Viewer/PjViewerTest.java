/*
 * Each test drives the running viewer only through the helpers of RunningProgram (add, choose,
 * type, tick, press) and then checks what the viewer holds: the grid, the graph list and selector,
 * the display's pixels, the clipboard, the clip bounds, the axis scaling and the applet calls. The
 * inherited @Before starts a fresh program for every test, and @After disposes every frame, so no
 * test sees another's graphs.
 */
package CyviZo.Viewer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import jv.geom.PgPointSet;
import jv.geom.PgVectorField;
import jv.viewer.PvDisplay;

import org.junit.Test;

/** The jobs of the window, the graph list and the "Window" tab. */
public class PjViewerTest extends RunningProgram {

  protected PvDisplay display() { return (PvDisplay)m_ip.m_PjViewer.getDisplay(); }

  /**
   * Reads the whole display image as one row-major array of RGB ints, so comparing two such arrays
   * tells whether anything drawn has changed.
   */
  protected int[] pixels() {
    BufferedImage img = (BufferedImage)display().getImage();
    return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
  }

  @Test
  public void startShowsGridAxesAndTabs() {
    PgPointSet grid = m_ip.m_PjViewer.m_blackboard;
    // 121 is 11 by 11 grid points, one line every 1 from -5 to 5 in each direction.
    assertEquals(121, grid.getNumVertices());
    assertSame(display(), grid.m_display);
    assertNotNull(display().getAxes());
    assertNotNull(find(m_ip, "Graphs"));
    assertNotNull(find(m_ip, "Window"));
  }

  @Test
  public void vectorFieldOnSelectedFollowsItsGraph() {
    choose(m_ip.m_cNew, "Vector Field on Selected");
    // With no graph to attach to, choosing this type adds nothing to the selector.
    assertEquals("nothing is selected", 0, m_ip.m_selector.getItemCount());
    add("y=f(x) Curve");
    PgVectorField vf = (PgVectorField)add("Vector Field on Selected");
    assertEquals("VF on Func1", m_ip.m_selector.getSelectedItem());
    assertEquals(50, vf.getNumVectors());
    // Vector 49's first entry doubles from -0.1 to -0.2 once Func1 becomes 2*x, which shows that
    // the field is recomputed from its graph.
    assertEquals(-0.1, vf.getVector(49).getEntry(0), 1e-9);
    assertEquals(0.1, vf.getVector(49).getEntry(1), 1e-9);
    choose(m_ip.m_selector, "Func1");
    type(graphPanel(), "y =", "2*x");
    assertEquals(-0.2, vf.getVector(49).getEntry(0), 1e-9);
    choose(m_ip.m_selector, "VF on Func1");
    add("Vector Field on Selected");
    // Adding a field while a field is selected leaves two items, so no field is built on a field.
    assertEquals(2, m_ip.m_selector.getItemCount());
  }

  @Test
  public void selectShowsTheGraphsPanel() {
    add("y=f(x) Curve");
    add("Parametric Curve");
    choose(m_ip.m_selector, "Func1");
    assertEquals("CyviZo.geom.PgGraph_CP", graphPanel().getComponent(0).getClass().getName());
  }

  @Test
  public void removeTakesTheGraphWithItsFieldOrTheFieldAlone() {
    PgPointSet func = (PgPointSet)add("y=f(x) Curve");
    add("Vector Field on Selected");
    add("Parametric Curve");
    // The picture is taken before the second field is added; removing that field, which is
    // selected, must restore it exactly.
    int[] curve = pixels();
    add("Vector Field on Selected");
    assertFalse(Arrays.equals(curve, pixels()));
    press(m_ip, "Remove Selected");
    assertArrayEquals("the arrows are gone", curve, pixels());
    assertTrue(m_ip.m_PjViewer.m_graphs.containsKey("PCurve2"));
    choose(m_ip.m_selector, "Func1");
    // Removing Func1 also takes "VF on Func1" and detaches Func1 from the display, leaving only
    // PCurve2.
    press(m_ip, "Remove Selected");
    assertEquals(1, m_ip.m_selector.getItemCount());
    assertEquals("PCurve2", m_ip.m_selector.getItem(0));
    assertNull(func.m_display);
    assertFalse(m_ip.m_PjViewer.m_graphs.containsKey("VF on Func1"));
  }

  @Test
  public void copyPutsThePictureOnTheClipboard() throws Exception {
    press(m_ip, "Copy to Clipboard");
    Image img = (Image)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
    // The clipboard image has the size of the display.
    assertEquals(display().getWidth(), img.getWidth(null));
    assertEquals(display().getHeight(), img.getHeight(null));
  }

  @Test
  public void clipDomainRebuildsGridAndGlobalDomains() {
    PgPointSet field = (PgPointSet)add("Vector Field");
    type(windowPanel(), "x max", "15");
    // x: a twentieth of 20 gives lines every 2 from -6 to 16; y: every 1 from -5 to 5
    assertEquals(12*11, m_ip.m_PjViewer.m_blackboard.getNumVertices());
    // Vertex 99 is the last of the field's 10 by 10 vertices; it stays at x = 5 until the global
    // domain is in use, then it moves to 15.
    assertEquals(5., field.getVertex(99).getEntry(0), 1e-9);
    tick(graphPanel(), "Use Global Domain", true);
    assertEquals(15., field.getVertex(99).getEntry(0), 1e-9);
  }

  @Test
  public void clipBoundsKeepTheirRangeAndIgnoreText() {
    type(windowPanel(), "x min", "-5000");
    // -5000 is held at -1000, the lowest value the clip bounds allow.
    assertEquals(-1000., m_ip.m_PjViewer.m_clipbounds.getMin(0), 0.);
    // "five" is no number, so the bound stays 5 and the field shows "5.0" again.
    assertEquals("5.0", type(windowPanel(), "x max", "five").getText());
    assertEquals(5., m_ip.m_PjViewer.m_clipbounds.getMax(0), 0.);
  }

  @Test
  public void scaleAxesShowsTheClipBoxSquare() {
    type(windowPanel(), "x max", "15");
    tick(windowPanel(), "Scale Axes to current Bounds", true);
    PvDisplay d = display();
    // Ticked, the 20-wide and 10-high clip box spans as many pixels across as down; unticked, a
    // unit is equally long both ways, so the width is twice the height.
    assertEquals(d.sx(15)-d.sx(-5), d.sy(-5)-d.sy(5), 1e-6);
    tick(windowPanel(), "Scale Axes to current Bounds", false);
    d.getImage();
    assertEquals(d.sx(15)-d.sx(-5), 2*(d.sy(-5)-d.sy(5)), 1e-6);
    assertTrue("the whole box is shown again", d.sx(-5) > 0 && d.sx(15) < d.getWidth());
  }

  @Test
  public void showGridHidesAndShowsIt() {
    tick(windowPanel(), "Show XY Grid", false);
    // Unticking detaches the grid from the display; ticking attaches it to the same display again.
    assertNull(m_ip.m_PjViewer.m_blackboard.m_display);
    tick(windowPanel(), "Show XY Grid", true);
    assertSame(display(), m_ip.m_PjViewer.m_blackboard.m_display);
  }

  @Test
  public void appletLifeCycle() {
    assertTrue(m_appl.getAppletInfo().startsWith("Name: CyviZo.Viewer.PaViewer"));
    BufferedImage img = new BufferedImage(300, 80, BufferedImage.TYPE_INT_RGB);
    m_appl.paint(img.getGraphics());
    // Painting must put at least one pure blue pixel into the 300 by 80 image.
    assertTrue(Arrays.stream(img.getRGB(0, 0, 300, 80, null, 0, 300)).anyMatch(p -> p == Color.blue.getRGB()));
    m_appl.stop();
    m_appl.start();
    // Only checks that stop, start and destroy run in this order without throwing.
    m_appl.destroy();
  }
}
