/*
 * Links a path builder to an Owner that holds shadow state for each piece: eight dirty bits, plus
 * a four-float array for the corners and another for the sides.
 */
package app.shape;

import java.util.BitSet;

/** Hands the lengths of the pieces of a built path to the owner that draws their shadows. */
public final class ShadowCompatListener implements ShapePathBuilder.PathListener {

  public final Owner owner;

  public ShadowCompatListener(Owner owner) {
    this.owner = owner;
  }

  /** Shadow state of a shape: bits 0 to 3 for the corners and 4 to 7 for the edges. */
  public static final class Owner {
    /** Set while a piece's shadow is out of date; all are, until a path is built. */
    public final BitSet dirty = new BitSet(8);
    public final float[] edgeData = new float[4];
    public final float[] cornerData = new float[4];

    public Owner() {
      // set(0, 8) marks bits 0 through 7, so every corner and side starts out of date.
      dirty.set(0, 8);
    }
  }
}
