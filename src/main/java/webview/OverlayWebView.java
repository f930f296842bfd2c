/*
 * A WebView that carries its own overlay flag; the flag is only stored and read back, and setting
 * it does not move the view.
 */
package webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** A WebView that can be taken out of its layout while an overlay shows it. */
public class OverlayWebView extends WebView {
    private boolean detachedForOverlay;

    public OverlayWebView(Context context) {
        super(context);
    }

    /** The context the WebView was created in. */
    public Context getHostContext() {
        return getContext();
    }

    /** The view that sits in the layout: the WebView itself. */
    public View getView() {
        // Returning this means callers that detach or reattach the layout view handle the WebView
        // itself.
        return this;
    }

    public void setDetachedForOverlay(boolean detached) {
        detachedForOverlay = detached;
    }

    public boolean isDetachedForOverlay() {
        return detachedForOverlay;
    }
}
