package android.app.wallpaper;

/** Robolectric's WallpaperManager shadow names this class, which the SDK 35 android-all lacks. */
public final class WallpaperDescription {
}
