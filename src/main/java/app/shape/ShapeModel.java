/*
 * Groups the four corner drawers, the four radii and the four sides of a shape in fields that can
 * each be replaced on their own.
 */
package app.shape;

import app.corner.EdgeDrawer;

/** The corners, their radii and the sides of a shape. */
public final class ShapeModel {

  public EdgeDrawer topRightCorner;
  public EdgeDrawer bottomRightCorner;
  public EdgeDrawer bottomLeftCorner;
  public EdgeDrawer topLeftCorner;

  public CornerRadius topRightRadius;
  public CornerRadius bottomRightRadius;
  public CornerRadius bottomLeftRadius;
  public CornerRadius topLeftRadius;

  public EdgeShape rightEdge;
  public EdgeShape bottomEdge;
  public EdgeShape leftEdge;
  public EdgeShape topEdge;

  /** A shape whose four corners are all drawn by corner at radius, and its four sides by edge. */
  public ShapeModel(EdgeDrawer corner, CornerRadius radius, EdgeShape edge) {
    // The chained assignment gives all four slots the same instance, so a change to that shared
    // object shows at every corner; assigning a new object to one field affects only that field.
    topRightCorner = bottomRightCorner = bottomLeftCorner = topLeftCorner = corner;
    topRightRadius = bottomRightRadius = bottomLeftRadius = topLeftRadius = radius;
    rightEdge = bottomEdge = leftEdge = topEdge = edge;
  }
}
