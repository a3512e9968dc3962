// Stand-in for the JavaView library (see README): only what this project calls.
package jv.project;

import jv.vecmath.PdVector;

/** The camera: interest is the centre of the view, dist the width shown. */
public interface PvCameraIf {
  void setInterest(PdVector interest);
  void setDist(double dist);
}
