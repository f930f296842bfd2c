/*
 * Holds one fixed radius and clamps it to the bounds it is drawn on.
 */
package app.shape;

import android.graphics.RectF;

/** A corner's radius. */
public final class CornerRadius {

  public final float size;

  public CornerRadius(float size) {
    this.size = size;
  }

  /** The radius on these bounds: size, but never more than half the shorter side. */
  public float getRadius(RectF bounds) {
    // Example: size 20 on bounds of 30 by 100 gives min(20, 15) = 15.
    return Math.min(size, Math.min(bounds.width(), bounds.height()) / 2f);
  }
}
