/*
 * A checked exception, so every caller must catch it or declare it; it carries only a message.
 */
package app.overlay;

/** Thrown when a WebView that is to be detached for an overlay has no parent to return to. */
public final class OverlayParentException extends Exception {
    public OverlayParentException(String message) {
        super(message);
    }
}
