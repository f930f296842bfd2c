/*
 * Detaches an overlay WebView from its parent ViewGroup and keeps the parent, child index, layout
 * params and host context it had.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import webview.OverlayWebView;

public final class OverlayAnchor {
    public final int index;
    public final ViewGroup parent;
    public final Context context;
    public final ViewGroup.LayoutParams layoutParams;

    public OverlayAnchor(OverlayWebView view) throws OverlayParentException {
        layoutParams = view.getLayoutParams();
        ViewParent parent = view.getParent();

        context = view.getHostContext();
        // Throws before anything is detached, so on failure the view stays in its parent.
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayParentException("Could not get the parent of the WebView for an overlay.");
        }
        // Detach the WebView from its parent, keeping the position it had there.
        this.parent = (ViewGroup) parent;
        // Read before removeView, while the view is still a child.
        this.index = this.parent.indexOfChild(view.getView());
        this.parent.removeView(view.getView());
        view.setDetachedForOverlay(true);
    }
}
