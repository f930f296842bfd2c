/*
 * Drives ShapePathBuilder on a 100 by 200 rectangle with 20-unit corners. The result is read back
 * three ways: a Region sampled at six points, the path's computed bounds, and the per-corner and
 * per-side lengths handed to a ShadowCompatListener. It also checks that intersectsEdge cuts a
 * probe path near the top-right corner down to its overlap with edge 0, and empties a probe that
 * misses.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import app.corner.EdgeDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShapePathBuilder's outline of a shape model and its edge intersection test. */
@RunWith(RobolectricTestRunner.class)
public class ShapePathBuilderTest {

    private final ShapeModel model = new ShapeModel(new EdgeDrawer(), new CornerRadius(20f), new EdgeShape());
    private final RectF rect = new RectF(0f, 0f, 100f, 200f);
    private final ShapePathBuilder builder = new ShapePathBuilder();

    /** Fill at the middle, the middle of the top edge, then the four corners. */
    private static String fill(Path path) {
        Region region = new Region();
        // Clipping to a region the size of the rectangle turns the path into pixels so contains()
        // can test single points; points one unit in from each corner lie inside a square fill but
        // outside a 20-unit rounding.
        region.setPath(path, new Region(0, 0, 100, 200));
        StringBuilder s = new StringBuilder();
        for (int[] p : new int[][] {{50, 100}, {50, 1}, {1, 1}, {98, 1}, {1, 198}, {98, 198}}) {
            s.append(region.contains(p[0], p[1]) ? '#' : '.');
        }
        return s.toString();
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    private static Rect rounded(Path path) {
        Rect r = new Rect();
        bounds(path).round(r);
        return r;
    }

    @Test
    public void roundedOutlineAndShadowData() {
        ShadowCompatListener.Owner owner = new ShadowCompatListener.Owner();
        Path path = new Path();
        builder.getPath(model, 1f, rect, new ShadowCompatListener(owner), path);
        assertEquals(new Rect(0, 0, 100, 200), rounded(path));
        // Middle and top-edge centre are filled while all four corner points fall outside, so the
        // corners are fully rounded at interpolation 1.
        assertEquals("##....", fill(path));
        assertTrue(owner.dirty.isEmpty());
        // A quarter circle of radius 20 is 2π·20 / 4 = 10π ≈ 31.42; the straight runs are 200 −
        // 2·20 = 160 and 100 − 2·20 = 60, and edgeData is expected to hold the arcs, cornerData
        // the straight runs, within 0.01.
        float arc = (float) (Math.PI * 10);
        float[] edges = {159.999f, 59.999f, 159.999f, 59.999f};
        for (int i = 0; i < 4; i++) {
            assertEquals("corner " + i, arc, owner.edgeData[i], 0.01f);
            assertEquals("edge " + i, edges[i], owner.cornerData[i], 0.01f);
        }

        // Interpolation 0 gives square corners, so all six points fill; a null listener must also
        // be accepted.
        builder.getPath(model, 0f, rect, null, path);
        assertEquals(new Rect(0, 0, 100, 200), rounded(path));
        assertEquals("######", fill(path));
    }

    @Test
    public void intersectsEdgeClipsToTheCornerPiece() {
        // A getPath call comes first, with its result discarded, so intersectsEdge runs against
        // the outline just built.
        builder.getPath(model, 1f, rect, null, new Path());
        Path near = new Path();
        near.addRect(90f, -10f, 110f, 10f, Path.Direction.CW);
        // The probe straddles the top-right corner and is changed in place, so afterwards it must
        // be non-empty and lie within x 90 to 100, y 0 to 10.
        assertTrue(builder.intersectsEdge(near, 0));
        RectF clipped = bounds(near);
        assertTrue(clipped.toString(), clipped.left >= 90f && clipped.top >= 0f
                && clipped.right <= 100f && clipped.bottom <= 10f && !clipped.isEmpty());

        Path away = new Path();
        away.addRect(0f, 90f, 10f, 110f, Path.Direction.CW);
        // A probe at the middle of the left side misses edge 0, and a miss leaves the probe path
        // empty rather than untouched.
        assertFalse(builder.intersectsEdge(away, 0));
        assertTrue(away.isEmpty());
    }
}
