// Stand-in for the JavaView library (see README): only what this project calls.
package jv.project;

import java.awt.Image;

import jv.vecmath.PdVector;

/** A display showing the geometry of a project. */
public interface PvDisplayIf {
  void selectCamera(int camera);
  void setBackgroundColor(java.awt.Color color);
  void fit();
  void setEnabledBoxRatio(boolean flag);
  boolean isEnabledBoxRatio();
  void setBoxRatio(PdVector ratio);
  boolean update(Object event);
  PvCameraIf getCamera();
  void setClipBounds(int axis, double[] bounds);
  void setEnabledClipBounds(boolean flag);
  void showAxes(boolean flag);
  Image getImage();
  void addGeometry(PgGeometry geom);
  void removeGeometry(PgGeometry geom);
}
