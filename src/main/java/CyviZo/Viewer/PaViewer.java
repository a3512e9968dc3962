package CyviZo.Viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.viewer.PvViewer;

/**
 * The viewer class of JavaView. There is no functionality here except to init and start the viewer.
 * This viewer is used to display graphs in two dimensions.
 */
public class PaViewer extends Applet {

    /** Constructor of the Applet */
    public PaViewer () {
	    super();
    }

    /**
    * Return information about this applet.
    * @return a <code>String</code> to be printed to the console
    */
    public String getAppletInfo () {
 	    StringBuffer info =  new StringBuffer();

 	    info.append( "Name: "      + getClass().getName()      + "\r\n" );
 	    info.append( "Author: "    + "Jane Doe" + "\r\n" );
 	    info.append( "Version: "   + "1.0.020105"                  + "\r\n" );
 	    info.append( "Applet displays parametrized surfaces in JavaView" + "\r\n");

 	    return info.toString();
    }

    /** The JavaView viewer holding the project and display */
    protected PvViewer m_viewer;
    
    /** reference to Frame object, if called from main */
    public Frame m_frame = null;

    /** init(): called once after construction */
    public void init() {
	    // When run as an applet m_frame is still null; main sets it before calling init, so the
	    // viewer then receives the application frame.
	    m_viewer = new PvViewer( this, m_frame);
	    PjViewer viewer = new PjViewer();
	    m_viewer.addProject( viewer);
	    m_viewer.selectProject( viewer);
        setLayout(new BorderLayout());
	    m_viewer.getDisplay();
        add((Component)m_viewer.getDisplay(),BorderLayout.CENTER);
	    add(m_viewer.getPanel(10), BorderLayout.EAST);
    }

    /** stand-alone capability, if JavaView is used as application */
    public static void main( String argv[]) {
	    PaViewer appl  = new PaViewer();
	    PsMainFrame mf = new PsMainFrame( appl, argv);
	
	    mf.pack();
	    // These fixed bounds replace the size chosen by pack.
	    mf.setBounds(new Rectangle(420, 5, 640, 550));
	    // Must be set before init, which passes m_frame to the viewer.
	    appl.m_frame = mf;
	    appl.init();
	    appl.start();
	    mf.setVisible( true);
    }

  /**
    * Paint a loading message until the viewer is shown.
    */
    public void paint( Graphics g) {
	    g.setColor(Color.blue);
	    String msg = "Geometry Browser, Version "+PsConfig.getVersion();
	    g.drawString(msg, 20, 40);
	    g.drawString("Loading Projects .....", 20, 60);
    }
    
   /**
    * Destroy the applet.
    */
    public void destroy () {
	    // Requires init to have run, since m_viewer is null before that.
	    m_viewer.destroy();
    }
    
    /**
     * Like destroy, start and stop only forward to the viewer and need init to have run first.
     */
    public void start() {
	    m_viewer.start();
    }

    public void stop() {
	    m_viewer.stop();
    }

}
