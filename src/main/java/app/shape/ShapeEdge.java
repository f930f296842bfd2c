/*
 * Records a piece of outline as line and arc operations in a local frame and tracks its start and
 * end points as they change. set clears the piece for reuse, while lineTo and addArc only append,
 * so a reused piece keeps its old operations until set runs. addToPath replays the operations into
 * an android Path through a matrix, and getLength measures the same operations after the same
 * mapping.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of an outline in its own frame: where it starts and ends, and the lines and arcs
 * between. A transform places the piece on the bounds.
 */
public final class ShapeEdge {

  public float startX;
  public float startY;
  public float endX;
  public float endY;

  /** Each entry is a line {endX, endY} or an arc {endX, endY, left, top, right, bottom, start, sweep}. */
  private final List<float[]> operations = new ArrayList<>();

  /**
   * Empties the piece and starts it at (0, start) on its y axis. startAngle and sweepAngle are the
   * heading of the outline there and its turn, which only a shadow needs; a path does not keep them.
   */
  public void set(float start, float startAngle, float sweepAngle) {
    operations.clear();
    startX = 0f;
    startY = start;
    endX = 0f;
    endY = start;
  }

  public void lineTo(float x, float y) {
    operations.add(new float[] {x, y});
    endX = x;
    endY = y;
  }

  /** Adds the part of the oval's outline from startAngle, turning by sweepAngle degrees. */
  public void addArc(
      float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    double end = Math.toRadians(startAngle + sweepAngle);
    float x = (float) ((left + right) / 2 + (right - left) / 2 * Math.cos(end));
    float y = (float) ((top + bottom) / 2 + (bottom - top) / 2 * Math.sin(end));
    // Example: a corner of radius 0 passes oval (0, 0, 0, 0), which ends up as a line to (0, 0).
    if (right <= left || bottom <= top) {
      // An empty oval is a single point.
      lineTo(x, y);
      return;
    }
    operations.add(new float[] {x, y, left, top, right, bottom, startAngle, sweepAngle});
    endX = x;
    endY = y;
  }

  /** Appends the piece to the path's current contour, placed by transform. */
  public void addToPath(Matrix transform, Path path) {
    float[] point = new float[2];
    for (float[] operation : operations) {
      if (operation.length == 2) {
        point[0] = operation[0];
        point[1] = operation[1];
        transform.mapPoints(point);
        path.lineTo(point[0], point[1]);
      } else {
        RectF oval = new RectF(operation[2], operation[3], operation[4], operation[5]);
        transform.mapRect(oval);
        // mapRect yields axis-aligned bounds, so the transform's rotation is added to the start
        // angle by hand; with forceMoveTo false, a line joins the arc to the current point.
        path.arcTo(oval, operation[6] + getRotation(transform), operation[7], false);
      }
    }
  }

  /** Length of the piece once placed by transform. */
  public float getLength(Matrix transform) {
    float length = 0f;
    float[] points = {startX, startY, 0f, 0f};
    for (float[] operation : operations) {
      points[2] = operation[0];
      points[3] = operation[1];
      transform.mapPoints(points);
      if (operation.length == 2) {
        length += (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
      } else {
        RectF oval = new RectF(operation[2], operation[3], operation[4], operation[5]);
        transform.mapRect(oval);
        // An arc's length is its sweep in radians times the mean of the mapped half-axes; a
        // quarter circle of radius 4 gives pi / 2 * (8 + 8) / 4, about 6.28.
        length += (float) (Math.toRadians(Math.abs(operation[7])) * (oval.width() + oval.height()) / 4);
      }
      // The next operation starts at this one's unmapped end, which the next mapPoints call maps
      // again.
      points[0] = operation[0];
      points[1] = operation[1];
    }
    return length;
  }

  /** Rotation of the transform in degrees, which arcs add to their angles. */
  private static float getRotation(Matrix transform) {
    float[] values = new float[9];
    transform.getValues(values);
    return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
  }
}
