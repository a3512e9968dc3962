// Stand-in for the JavaView library (see README): only what this project calls.
package jv.object;

public class PsConfig {
  public static String getVersion() { return "stand-in"; }
}
