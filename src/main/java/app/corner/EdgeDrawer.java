/*
 * Builds rounded corner pieces whose radius scales with an interpolation factor.
 */
package app.corner;

import java.util.List;

import app.shape.ShapeEdge;

/** Draws a rounded corner. */
public class EdgeDrawer {

  /** Index of the last element, -1 for an empty list. */
  public static int lastIndex(List<?> list) {
    return list.size() - 1;
  }

  /**
   * Writes a quarter circle of radius * interpolation to corner, in the corner's frame: from its
   * start on the y axis to its end on the x axis, the corner point at the origin.
   */
  public void getCornerPath(ShapeEdge corner, float interpolation, float radius) {
    float r = radius * interpolation;
    // Example: radius 8 at interpolation 0.5 gives r = 4; the piece starts at (0, 4), and the arc
    // on oval (0, 0, 8, 8) ends at angle 270, at (4, 0).
    corner.set(r, 180f, 90f);
    corner.addArc(0f, 0f, 2 * r, 2 * r, 180f, 90f);
  }
}
