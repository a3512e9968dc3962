// Stand-in for the JavaView library (see README): only what this project calls.
package jv.object;

/** An object that is told of changes by update. */
public interface PsUpdateIf {
  boolean update(Object event);
}
