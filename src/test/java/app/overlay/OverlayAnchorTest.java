/*
 * Checks that constructing an OverlayAnchor takes an OverlayWebView out of its parent and records
 * the parent, the child index, the layout params and the context. That record is what lets the
 * view's place be found again. A view with no parent must make the constructor throw before the
 * view is flagged as detached.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.OverlayWebView;

/** OverlayAnchor taking an OverlayWebView out of its parent. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAnchorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a fresh test instance for each method, so each test gets its own web view and no
     * detached flag carries over.
     */
    private final OverlayWebView web = new OverlayWebView(context);

    @Test
    public void detachesAndKeepsItsPlace() throws Exception {
        FrameLayout parent = new FrameLayout(context);
        View first = new View(context);
        View last = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 50);
        parent.addView(first);
        parent.addView(web, params);
        parent.addView(last);

        OverlayAnchor anchor = new OverlayAnchor(web);
        assertSame(parent, anchor.parent);
        // Index 1 is the slot between first and last at the moment of detaching.
        assertEquals(1, anchor.index);
        assertSame(params, anchor.layoutParams);
        assertSame(context, anchor.context);
        assertTrue(web.isDetachedForOverlay());
        assertNull(web.getParent());
        // The later sibling moves from index 2 to 1, showing the view was removed from the parent
        // rather than hidden.
        assertEquals(2, parent.getChildCount());
        assertSame(last, parent.getChildAt(1));
    }

    @Test
    public void withoutParentThrows() {
        OverlayParentException e = assertThrows(OverlayParentException.class, () -> new OverlayAnchor(web));
        assertEquals("Could not get the parent of the WebView for an overlay.", e.getMessage());
        assertFalse(web.isDetachedForOverlay());
    }
}
