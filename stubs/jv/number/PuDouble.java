// Stand-in for the JavaView library (see README): PjViewer only declares a field of it.
package jv.number;

public class PuDouble {}
