/*
 * Builds a shape outline from four corner pieces and four edge pieces laid around a rectangle.
 * Each piece is drawn in its own frame, and a matrix rotates that frame by a further quarter turn
 * per corner, clockwise from the top right, and moves it onto its corner point. getPath first
 * fills every corner piece and matrix, then walks the corners again, joining them with lines and
 * adding the edge between each corner and the next. Edges that overlap a corner are collected in a
 * separate path that is merged into the outline at the end. The scratch paths, matrices and arrays
 * are fields reused on every call, so one instance must not build two outlines at once.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.corner.EdgeDrawer;

/** Builds the outline path of a shape from its corner and edge treatments. */
public final class ShapePathBuilder {

  /** Receives the corner and edge pieces while a path is built. */
  public interface PathListener {}

  /** Path pieces of the four corners. */
  public final ShapeEdge[] cornerTreatments;

  /** Transforms that place each corner at its position on the bounds. */
  public final Matrix[] cornerTransforms;

  /** Transforms that place each edge at the end of its corner. */
  public final Matrix[] edgeTransforms;

  /** Corner position on the bounds, reused for each corner. */
  public final PointF tempPoint;

  /** Edge pieces that overlap a corner, kept outside the bounds. */
  public final Path cornerPath;

  /** The bounds as a rectangular path. */
  public final Path edgePath;

  /** Path piece of the current edge, reused for each edge. */
  public final ShapeEdge tempEdge;

  /** Scratch space for mapping points. */
  public final float[] tempPoints;

  /** Second scratch space for mapping points. */
  public final float[] tempPoints2;

  /** Path of the current edge piece. */
  public final Path edgeSegmentPath;

  /** Path of a corner piece used for the overlap test. */
  public final Path interiorPath;

  /** Whether edge pieces that overlap a corner are clipped to the outside of the bounds. */
  public boolean interiorClipEnabled;

  /** Holds a shared instance. */
  public static final class InstanceHolder {

    public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
  }

  /**
   * Allocates every scratch object once, including one corner piece and two matrices for each of
   * the four corner slots, so getPath can reuse them on every call.
   */
  public ShapePathBuilder() {
    // Overlap clipping is on unless a caller turns it off.
    interiorClipEnabled = true;
    tempEdge = new ShapeEdge();
    tempPoints = new float[2];
    tempPoints2 = new float[2];
    edgeSegmentPath = new Path();
    interiorPath = new Path();
    cornerTreatments = new ShapeEdge[4];
    cornerTransforms = new Matrix[4];
    edgeTransforms = new Matrix[4];
    tempPoint = new PointF();
    cornerPath = new Path();
    edgePath = new Path();
    for (int i = 0; i < 4; i++) {
      cornerTreatments[i] = new ShapeEdge();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  /**
   * Draws the corner piece at index through that corner's matrix into interiorPath and tests the
   * edge piece against it. The result is read from the bounds of what remains after the
   * intersection.
   */
  public boolean intersectsEdge(Path edgeSegment, int index) {
    interiorPath.reset();
    cornerTreatments[index].addToPath(cornerTransforms[index], interiorPath);
    RectF bounds = new RectF();
    edgeSegment.computeBounds(bounds, true);
    interiorPath.computeBounds(bounds, true);
    // The intersect op replaces edgeSegment with the overlap, so the caller's path is changed by
    // this test.
    edgeSegment.op(interiorPath, Path.Op.INTERSECT);
    edgeSegment.computeBounds(bounds, true);
    return !bounds.isEmpty() || bounds.width() > 1f && bounds.height() > 1f;
  }

  /** Writes the outline of the model within the given bounds to the path. */
  public void getPath(
      ShapeModel model,
      float interpolation,
      RectF displayBounds,
      PathListener pathListener,
      Path path) {
    // The paths are rewound, not reset, which clears their contents but keeps their storage for
    // reuse.
    path.rewind();
    cornerPath.rewind();
    edgePath.rewind();
    // edgePath holds the bounds as a clockwise rectangle for the difference op below.
    edgePath.addRect(displayBounds, Path.Direction.CW);
    // Corners in clockwise order, starting at the top right.
    for (int index = 0; index < 4; index++) {
      EdgeDrawer treatment;
      // Index 0 is top right, 1 is bottom right, 2 is bottom left and 3 is top left; the radius
      // switch below uses the same order.
      switch (index) {
        case 1:
          treatment = model.bottomRightCorner;
          break;
        case 2:
          treatment = model.bottomLeftCorner;
          break;
        case 3:
          treatment = model.topLeftCorner;
          break;
        default:
          treatment = model.topRightCorner;
      }

      CornerRadius cornerRadius;
      switch (index) {
        case 1:
          cornerRadius = model.bottomRightRadius;
          break;
        case 2:
          cornerRadius = model.bottomLeftRadius;
          break;
        case 3:
          cornerRadius = model.topLeftRadius;
          break;
        default:
          cornerRadius = model.topRightRadius;
      }

      // The treatment fills the reused corner piece for this slot from the interpolation and from
      // the radius resolved against the bounds.
      treatment.getCornerPath(
          cornerTreatments[index],
          interpolation,
          cornerRadius.getRadius(displayBounds));
      // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 360, so each corner frame
      // turns a quarter turn more than the one before.
      float angle = (float) ((index + 1) * 90);
      cornerTransforms[index].reset();
      PointF pointF = tempPoint;
      float x;
      float y;
      // The corner points are (right, top) for 0, (right, bottom) for 1, (left, bottom) for 2 and
      // (left, top) for 3.
      if (index != 2) {
        if (index != 3) {
          x = displayBounds.right;
          if (index != 1) {
            y = displayBounds.top;
          } else {
            y = displayBounds.bottom;
          }
        } else {
          x = displayBounds.left;
          y = displayBounds.top;
        }
      } else {
        x = displayBounds.left;
        y = displayBounds.bottom;
      }

      pointF.set(x, y);
      // Calling setTranslate and then preRotate means points are first rotated about the frame
      // origin and then moved onto the corner point.
      cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
      cornerTransforms[index].preRotate(angle);
      float[] points = tempPoints;
      points[0] = cornerTreatments[index].endX;
      points[1] = cornerTreatments[index].endY;
      // The corner's end, mapped into view space, becomes the origin of the following edge's
      // frame, which takes the same rotation.
      cornerTransforms[index].mapPoints(points);
      edgeTransforms[index].reset();
      Matrix matrix = edgeTransforms[index];
      float[] endPoints = tempPoints;
      matrix.setTranslate(endPoints[0], endPoints[1]);
      edgeTransforms[index].preRotate(angle);
    }

    // Every corner matrix must already be set before this pass, because each step also reads the
    // start of the next corner.
    for (int index = 0; index < 4; index++) {
      float[] startPoints = tempPoints;
      startPoints[0] = cornerTreatments[index].startX;
      startPoints[1] = cornerTreatments[index].startY;
      cornerTransforms[index].mapPoints(startPoints);
      // Index 0 starts the outline; every later corner is joined by a straight line from wherever
      // the path currently ends.
      if (index == 0) {
        float[] movePoints = tempPoints;
        path.moveTo(movePoints[0], movePoints[1]);
      } else {
        float[] linePoints = tempPoints;
        path.lineTo(linePoints[0], linePoints[1]);
      }

      cornerTreatments[index].addToPath(cornerTransforms[index], path);
      // The listener must be a ShadowCompatListener: the corner piece's length in view space is
      // stored in its owner's edgeData at index, and dirty bit index is cleared.
      if (pathListener != null) {
        ShapeEdge cornerEdge = cornerTreatments[index];
        Matrix matrix = cornerTransforms[index];
        ((ShadowCompatListener) pathListener).owner.dirty.set(index, false);
        ((ShadowCompatListener) pathListener)
            .owner
            .edgeData[index] = cornerEdge.getLength(matrix);
      }

      // Wraps 3 back to 0, so the top-left corner's edge runs to the top-right corner.
      int nextIndex = (index + 1) % 4;
      float[] endPoints = tempPoints;
      endPoints[0] = cornerTreatments[index].endX;
      endPoints[1] = cornerTreatments[index].endY;
      cornerTransforms[index].mapPoints(endPoints);
      float[] nextStartPoints = tempPoints2;
      nextStartPoints[0] = cornerTreatments[nextIndex].startX;
      nextStartPoints[1] = cornerTreatments[nextIndex].startY;
      cornerTransforms[nextIndex].mapPoints(nextStartPoints);
      float endX = tempPoints[0];
      float nextStartX = tempPoints2[0];
      float endY = tempPoints[1];
      float nextStartY = tempPoints2[1];
      // The edge length is the gap between this corner's end and the next corner's start, less
      // 0.001 and never below zero. A gap of 80 gives 79.999, and corners that touch give 0.
      float edgeLength =
          Math.max(
              (float) Math.hypot((double) (endX - nextStartX), (double) (endY - nextStartY))
                  - 0.001f,
              0.0f);
      float[] edgeEndPoints = tempPoints;
      edgeEndPoints[0] = cornerTreatments[index].endX;
      edgeEndPoints[1] = cornerTreatments[index].endY;
      cornerTransforms[index].mapPoints(edgeEndPoints);
      float centerDistance;
      // Indices 0 and 2 run along the right and left sides, so they use the vertical distance to
      // the center; 1 and 3 use the horizontal distance.
      if (index != 1 && index != 3) {
        centerDistance = Math.abs(displayBounds.centerY() - tempPoints[1]);
      } else {
        centerDistance = Math.abs(displayBounds.centerX() - tempPoints[0]);
      }

      // Resets the shared edge piece before this edge's drawer fills it.
      tempEdge.set(0.0f, 270.0f, 0.0f);
      EdgeShape drawer;
      // Index 0 draws the right edge, 1 the bottom, 2 the left and 3 the top.
      if (index != 1) {
        if (index != 2) {
          if (index != 3) {
            drawer = model.rightEdge;
          } else {
            drawer = model.topEdge;
          }
        } else {
          drawer = model.leftEdge;
        }
      } else {
        drawer = model.bottomEdge;
      }

      // The drawer receives the edge length, the center distance and the interpolation, and fills
      // tempEdge in the edge frame.
      drawer.getEdgePath(edgeLength, centerDistance, interpolation, tempEdge);
      edgeSegmentPath.reset();
      tempEdge.addToPath(edgeTransforms[index], edgeSegmentPath);
      Path targetPath;
      ShapeEdge curveEdge;
      Matrix curveTransform;
      // The test against the next corner runs only if the test against this corner finds no
      // overlap; both tests work on edgeSegmentPath.
      if (interiorClipEnabled
          && (intersectsEdge(edgeSegmentPath, index) || intersectsEdge(edgeSegmentPath, nextIndex))) {
        // The edge overlaps a corner: keep only its part outside the bounds.
        Path segment = edgeSegmentPath;
        segment.op(edgeSegmentPath, edgePath, Path.Op.DIFFERENCE);
        float[] edgeStartPoints = tempPoints;
        edgeStartPoints[0] = tempEdge.startX;
        edgeStartPoints[1] = tempEdge.startY;
        edgeTransforms[index].mapPoints(edgeStartPoints);
        Path overlapPath = cornerPath;
        // An overlapping edge starts its own subpath in cornerPath instead of extending the
        // outline, so the next corner is reached by the lineTo at the start of the next iteration.
        overlapPath.moveTo(edgeStartPoints[0], edgeStartPoints[1]);
        curveEdge = tempEdge;
        curveTransform = edgeTransforms[index];
        targetPath = cornerPath;
      } else {
        curveEdge = tempEdge;
        curveTransform = edgeTransforms[index];
        targetPath = path;
      }

      curveEdge.addToPath(curveTransform, targetPath);
      // The edge piece's view-space length is stored in the owner's cornerData at index, and dirty
      // bit index + 4 is cleared.
      if (pathListener != null) {
        ShapeEdge shadow = tempEdge;
        Matrix shadowTransform = edgeTransforms[index];
        ((ShadowCompatListener) pathListener).owner.dirty.set(index + 4, false);
        ((ShadowCompatListener) pathListener)
            .owner
            .cornerData[index] = shadow.getLength(shadowTransform);
      }
    }

    path.close();
    cornerPath.close();
    // cornerPath stays empty when no edge overlapped a corner; otherwise its pieces are merged
    // into the outline by union.
    if (!cornerPath.isEmpty()) {
      path.op(cornerPath, Path.Op.UNION);
    }
  }
}
