/*
 * A subclass can override getEdgePath to draw a shaped side; this default ignores interpolation
 * and draws one straight line that ends at (length, 0).
 */
package app.shape;

/** How a side is drawn between two corners: a plain side is straight. */
public class EdgeShape {

  /**
   * Adds a side of the given length along the x axis of edge's frame. center is the distance from
   * the side to the middle of the bounds, which a straight side does not need.
   */
  public void getEdgePath(float length, float center, float interpolation, ShapeEdge edge) {
    edge.lineTo(length, 0f);
  }
}
