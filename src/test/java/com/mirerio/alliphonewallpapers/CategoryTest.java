/*
 * Follows each wallpaper category from its card on the main screen's second page, through a
 * one-second loading dialog, to a grid activity. It waits for every grid image to load, taps one
 * item, and checks the extra passed to the detail activity. It then checks the set dialog, the
 * delay before the write, which of home and lock receive the wallpaper, and the toast. One
 * WallpaperManager instance is read across these steps. The later tests build each pager without
 * an extra and run every page transformer over fixed positions inside and outside −1 to 1.
 */
package com.mirerio.alliphonewallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static com.mirerio.alliphonewallpapers.PagesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Each category from its card on the categories page to the wallpaper it sets. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Wallpaper ids read zero until a write in this test, which the zero check in setFromPager and
     * the positive checks in assertWallpaper rely on.
     */
    private final WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

    private static void awaitImage(ImageView v) throws InterruptedException {
        // The drawable only arrives after main-looper work and real time pass, so this alternates
        // draining the looper with 10 ms sleeps, for up to 500 rounds or about five seconds,
        // before failing.
        for (int i = 0; i < 500 && v.getDrawable() == null; i++) {
            idle(0);
            Thread.sleep(10);
        }
        assertNotNull(v.getDrawable());
    }

    /**
     * Takes the next started intent, checks its target and, when key is non-null, its int extra,
     * with −1 standing for a missing extra; then builds and fully sets up that activity from the
     * intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls, String key, int value) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        if (key != null) assertEquals(value, intent.getIntExtra(key, -1));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Card tap on the categories page, grid of every image, tap on item n. */
    private static Activity tapItem(int card, Class<? extends Activity> gridClass, int recycler,
                                    List<Integer> images, int n) throws InterruptedException {
        // Page index 1 of the main pager holds the category cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(0);
        main.findViewById(card).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // At 999 ms the dialog is still up and nothing has started; the next 1 ms crosses one
        // second, tying the start to that delay exactly.
        idle(999);
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle(1);
        assertFalse(loading.isShowing());
        Activity grid = next(main, gridClass, null, 0);
        RecyclerView rv = grid.findViewById(recycler);
        assertEquals(images.size(), rv.getAdapter().getItemCount());
        // Scrolling to each position binds its holder, so every image in the grid is checked to
        // load, not only those first on screen.
        for (int i = 0; i < images.size(); i++) {
            rv.scrollToPosition(i);
            idle(0);
            awaitImage((ImageView) rv.findViewHolderForAdapterPosition(i).itemView);
        }
        // Scrolls and idles again so the holder for n is bound; findViewHolderForAdapterPosition
        // gives null for a position that isn't laid out.
        rv.scrollToPosition(n);
        idle(0);
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        return grid;
    }

    private void assertWallpaper(List<Integer> images, int n, int choice) {
        // Home is set unless the choice was lock, and lock unless it was home, so both sets both;
        // every image except n must not be a resource wallpaper.
        assertEquals(choice != R.id.lock, wm.getWallpaperId(FLAG_SYSTEM) > 0);
        assertEquals(choice != R.id.home, wm.getWallpaperId(FLAG_LOCK) > 0);
        for (int i = 0; i < images.size(); i++) assertEquals(i == n, wm.hasResourceWallpaper(images.get(i)));
        String screen = choice == R.id.home ? "Home" : choice == R.id.lock ? "Lock" : "Both";
        assertEquals(screen + " Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }

    /** Pager at page n, page tap, choice, loading animation for delay ms, wallpaper and toast. */
    private void setFromPager(Activity pager, int vp, int loadingId, long delay,
                              List<Integer> images, int n, int choice) throws InterruptedException {
        ViewPager viewPager = pager.findViewById(vp);
        // The pager must open at the tapped item n, taken from the extra the grid passed.
        assertEquals(n, viewPager.getCurrentItem());
        // currentPage chooses the page view by its left edge against the scroll offset rather than
        // by child index.
        ImageView photo = PagesTest.currentPage(viewPager).findViewById(R.id.photo);
        awaitImage(photo);
        photo.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
        LottieAnimationView loading = pager.findViewById(loadingId);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // One millisecond before the delay the animation still shows and the two ids sum to zero,
        // so the write happens only when the delay ends; the next millisecond hides the animation
        // and applies it.
        idle(delay - 1);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(0, wm.getWallpaperId(FLAG_SYSTEM) + wm.getWallpaperId(FLAG_LOCK));
        idle(1);
        assertEquals(View.GONE, loading.getVisibility());
        assertWallpaper(images, n, choice);
    }

    /**
     * Runs one category end to end: card to grid, tap on item n, the pager opened with key = n,
     * then the set with choice.
     */
    private void pager(int card, Class<? extends Activity> gridClass, int recycler, List<Integer> images,
                       Class<? extends Activity> pagerClass, String key, int vp, int loading, long delay,
                       int n, int choice) throws InterruptedException {
        Activity grid = tapItem(card, gridClass, recycler, images, n);
        setFromPager(next(grid, pagerClass, key, n), vp, loading, delay, images, n, choice);
    }

    /**
     * Each category taps a different item and the choices rotate through home, lock and both, so
     * every choice is checked on several pagers.
     */
    @Test
    public void iphone14() throws Exception {
        pager(R.id.cardV1, iphone14.class, R.id.iphone14Recycler, iphone14.getImageIds(),
                OnePlus_Pager.class, "images", R.id.vp1, R.id.loading4, 4000, 3, R.id.both);
    }

    @Test
    public void colored() throws Exception {
        pager(R.id.cardV2, Colored.class, R.id.abstRecycler, Colored.getWallpapers(),
                Colored_Pager.class, "photo", R.id.vp2, R.id.loading7, 4000, 5, R.id.home);
    }

    @Test
    public void car() throws Exception {
        pager(R.id.cardV3, Car.class, R.id.dailyRecycler, Car.getResourceIds(),
                Car_Pager.class, "photos", R.id.vp3, R.id.loading8, 4000, 2, R.id.lock);
    }

    @Test
    public void abstractCategory() throws Exception {
        pager(R.id.cardV4, Abstract.class, R.id.pattrnRecycler, Abstract.getResourceIds(),
                Abstract_Pager.class, "Pics", R.id.vp4, R.id.loading9, 4000, 7, R.id.both);
    }

    @Test
    public void xs() throws Exception {
        pager(R.id.cardV5, Xs.class, R.id.Xs, Xs.getImageIds(),
                Xs_Pager.class, "Pics", R.id.vp5, R.id.loading2, 4000, 12, R.id.home);
    }

    @Test
    public void eightseven() throws Exception {
        pager(R.id.cardV6, Eightseven.class, R.id.eightseven, Eightseven.getWallpapers(),
                Eight_Pager.class, "images", R.id.vp6, R.id.loading6, 4000, 1, R.id.lock);
    }

    @Test
    public void sixfive() throws Exception {
        pager(R.id.cardV7, Sixfive.class, R.id.Sixfive, Sixfive.getWallpaperIds(),
                Six_Pager.class, "images", R.id.vp7, R.id.loading3, 4000, 16, R.id.both);
    }

    @Test
    public void fourthree() throws Exception {
        pager(R.id.cardV8, Fourthree.class, R.id.Fourthree, Fourthree.getImageIds(),
                Four_Pager.class, "images", R.id.vp8, R.id.loading5, 4000, 4, R.id.home);
    }

    @Test
    public void iphone15() throws Exception {
        // This category shares the vp2 id with Colored, has its own loading view, and waits 3000
        // ms instead of 4000.
        pager(R.id.cardV9, iphone15.class, R.id.iphone15Recycler, iphone15.getImageIds(),
                Fifth_Pager.class, "images", R.id.vp2, R.id.loading44, 3000, 6, R.id.lock);
    }

    @Test
    public void iphone16OpensTheFullScreenImage() throws Exception {
        List<Integer> images = iphone16.getImageIds();
        Activity grid = tapItem(R.id.cardV10, iphone16.class, R.id.iphone16Recycler, images, 2);
        // The last category opens a full-screen activity instead of a pager, passing the image's
        // resource id rather than its index.
        next(grid, ImageFullscreenActivity.class, "imageResId", images.get(2)).findViewById(R.id.setviews).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.home).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Its wait is a one-second dialog, not a loading animation in the layout.
        idle(1000);
        assertFalse(loading.isShowing());
        assertWallpaper(images, 2, R.id.home);
    }

    @Test
    public void pagersOpenAtTheFirstPageWithoutTheExtra() {
        List<Class<? extends Activity>> pagers = Arrays.asList(OnePlus_Pager.class, Colored_Pager.class,
                Car_Pager.class, Abstract_Pager.class, Xs_Pager.class, Eight_Pager.class, Six_Pager.class,
                Four_Pager.class, Fifth_Pager.class);
        // Paired by index with pagers; Fifth_Pager uses vp2 as well. Built without an extra, each
        // pager must fall back to page 0.
        int[] vps = {R.id.vp1, R.id.vp2, R.id.vp3, R.id.vp4, R.id.vp5, R.id.vp6, R.id.vp7, R.id.vp8, R.id.vp2};
        for (int i = 0; i < vps.length; i++) {
            Activity pager = Robolectric.buildActivity(pagers.get(i)).setup().get();
            assertEquals(0, ((ViewPager) pager.findViewById(vps[i])).getCurrentItem());
        }
    }

    private static void assertTransformers(ViewPager.PageTransformer... transformers) {
        // Rows are {position, scale, alpha}: 0.2 gives scale and alpha 0.8; −0.5 and both ends ±1
        // give scale 0.65, with alpha 0.5 at −0.5 and 0.3 at the ends, so the range is closed.
        float[][] inRange = {{0.2f, 0.8f, 0.8f}, {-0.5f, 0.65f, 0.5f}, {1f, 0.65f, 0.3f}, {-1f, 0.65f, 0.3f}};
        for (ViewPager.PageTransformer t : transformers) {
            // A new view per transformer keeps properties from the previous transformer from
            // carrying over.
            View page = new View(RuntimeEnvironment.getApplication());
            for (float[] c : inRange) {
                t.transformPage(page, c[0]);
                assertEquals(c[1], page.getScaleX(), 1e-5f);
                assertEquals(c[1], page.getScaleY(), 1e-5f);
                assertEquals(c[2], page.getAlpha(), 1e-5f);
            }
            // Outside −1 to 1, NaN included, the page must become fully transparent; alpha is
            // reset to 1 first so each case must write 0 itself.
            for (float p : new float[] {1.01f, -1.01f, 3f, Float.NaN}) {
                page.setAlpha(1f);
                t.transformPage(page, p);
                assertEquals(0f, page.getAlpha(), 0f);
            }
        }
    }

    @Test
    public void ifElseIfTransformers() {
        // The transformers are inner classes and need an activity instance, made with new and
        // never set up; all four groups, named by how they test the range, must give identical
        // results.
        assertTransformers(new Abstract_Pager().new ZoomPageTransformer(), new Xs_Pager().new ZoomPageTransformer(),
                new Viewpager().new ZoomPageTransformer());
    }

    @Test
    public void alphaFactorTransformers() {
        assertTransformers(new Car_Pager().new CarPageTransformer(),
                new Colored_Pager().new ColoredPageTransformer(), new Eight_Pager().new EightPageTransformer());
    }

    @Test
    public void negatedRangeTransformers() {
        assertTransformers(new Four_Pager().new FourZoomTransformer(), new Fifth_Pager().new FifthZoomTransformer());
    }

    @Test
    public void inRangeTransformers() {
        assertTransformers(new Six_Pager().new ZoomPageTransformer(), new OnePlus_Pager().new ScalePageTransformer(),
                new Trend_Pager().new TrendZoomPageTransformer());
    }
}
