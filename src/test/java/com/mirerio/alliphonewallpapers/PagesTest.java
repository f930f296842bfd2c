/*
 * Drives the four pages of the main screen. The home grid leads into its pager, the category cards
 * and image tiles open their activities, the trend grid leads into its pager, and the about page
 * opens links and a share. Static helpers, also used by CategoryTest and
 * ImageFullscreenActivityTest, open a page, advance the main looper in simulated time, find the
 * shown ViewPager page, tap a screen choice, and check wallpaper ids against the previous ones.
 * FailingWallpaperManager replaces the resource write for tests that need every write to fail.
 */
package com.mirerio.alliphonewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.wallpapers.ui.LoadingDialog;
import app.wallpapers.ui.TrendAdapter;
import app.wallpapers.ui.ViewpagerAdapter;

/** The four pages of the main screen, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Choice c indexes home, lock, both; FLAG_SYSTEM is 1 and FLAG_LOCK is 2, so 3 means both, and
     * assertWallpaper reads bit 1 as home and bit 2 as lock.
     */
    static final int[] FLAGS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK, 3};
    /**
     * Toast texts in the same order as FLAGS.
     */
    static final String[] TOASTS = {"Home Wallpaper Set", "Lock Wallpaper Set", "Both Wallpaper Set"};

    /** A wallpaper service whose every write fails, as on a full disk. */
    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager {
        /**
         * Only setResource is replaced; other WallpaperManager calls keep Robolectric's own
         * behaviour.
         */
        @Implementation
        protected int setResource(int resid, int which) throws IOException {
            throw new IOException("No space left on device");
        }
    }

    /**
     * Moves a fully set-up MainActivity to position and idles so that page's fragment and views
     * exist before callers look them up.
     */
    static MainActivity page(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; 0 runs only those already due.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The page view the pager shows now. */
    static View currentPage(ViewPager vp) {
        View current = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            // The shown page's left edge equals the scroll offset; if no child matches the result
            // is null, and if several do the last wins.
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) current = vp.getChildAt(i);
        }
        return current;
    }

    /** Taps choice c in the latest home / lock / both dialog. */
    static void choose(int c) {
        // c must be 0, 1 or 2, matching FLAGS; any other value throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.home, R.id.lock, R.id.both};
        ShadowAlertDialog.getLatestAlertDialog().findViewById(ids[c]).performClick();
    }

    /** Checks that exactly the screens of choice c changed since the ids {home, lock} and now show res. */
    static int[] assertWallpaper(int c, int res, int[] before) {
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        int[] now = {wm.getWallpaperId(WallpaperManager.FLAG_SYSTEM), wm.getWallpaperId(WallpaperManager.FLAG_LOCK)};
        assertTrue(wm.hasResourceWallpaper(res));
        // A screen's id must change exactly when choice c includes it: c 2 changes both, c 0 only
        // home; the returned ids serve as before for the next call.
        assertEquals((FLAGS[c] & 1) != 0, now[0] != before[0]);
        assertEquals((FLAGS[c] & 2) != 0, now[1] != before[1]);
        assertEquals(TOASTS[c], ShadowToast.getTextOfLatestToast());
        return now;
    }

    @Test
    public void homeGridOpensThePagerThatSetsTheTappedImage() {
        MainActivity main = page(0);
        RecyclerView grid = main.findViewById(R.id.homeRecycler);
        List<Integer> images = ViewpagerAdapter.getImages();
        assertEquals(images, ((ViewpagerAdapter.ViewpagerViewHolder) grid.getAdapter()).images);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Viewpager.class.getName(), intent.getComponent().getClassName());
        // The grid passes the tapped position, 2, as the image extra; −1 stands for a missing
        // extra.
        assertEquals(2, intent.getIntExtra("image", -1));

        Viewpager pager = Robolectric.buildActivity(Viewpager.class, intent).setup().get();
        ViewPager vp = pager.findViewById(R.id.vp);
        int[] ids = {0, 0};
        for (int c = 0; c < 3; c++) {
            // Rounds move without smooth scroll to pages 2, 3 and 4, so each choice applies to a
            // different image.
            vp.setCurrentItem(2 + c, false);
            shadowOf(Looper.getMainLooper()).idle();
            // An interstitial exists only before the first set, not in later rounds.
            assertEquals(c == 0, pager.interstitialAd != null);
            currentPage(vp).findViewById(R.id.photo).performClick();
            choose(c);
            assertEquals(View.VISIBLE, pager.loadingView.getVisibility());
            // At 3900 ms of the 4000 ms delay nothing is written; the last 100 ms hide the loading
            // view and write the image.
            idle(3900);
            assertFalse(WallpaperManager.getInstance(pager).hasResourceWallpaper(images.get(2 + c)));
            idle(100);
            assertEquals(View.GONE, pager.loadingView.getVisibility());
            ids = assertWallpaper(c, images.get(2 + c), ids);
        }
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void homePagerReportsAFailedWrite() {
        Viewpager pager = Robolectric.buildActivity(Viewpager.class).setup().get();
        currentPage((ViewPager) pager.findViewById(R.id.vp)).findViewById(R.id.photo).performClick();
        choose(0);
        // With writes failing, the loading view must still hide after the delay and the failure
        // toast appear.
        idle(4000);
        assertEquals(View.GONE, pager.loadingView.getVisibility());
        assertEquals("Wallpaper Not Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryCardsShowTheLoadingDialogThenOpenTheirCategory() {
        MainActivity main = page(1);
        Class<?>[] targets = {iphone14.class, Colored.class, Car.class, Abstract.class, Xs.class,
                Eightseven.class, Sixfive.class, Fourthree.class, iphone15.class, iphone16.class};
        for (int i = 0; i < 10; i++) {
            // Card ids cardV1 to cardV10 are looked up by name and paired by index with targets.
            main.findViewById(main.getResources().getIdentifier("cardV" + (i + 1), "id", main.getPackageName())).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            idle(999);
            // getNextStartedActivity also takes the intent off the queue, so each card's check
            // sees only its own start, and only at the one-second mark.
            assertNull(shadowOf(main).getNextStartedActivity());
            idle(1);
            assertFalse(loading.isShowing());
            assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aCardTapOpensNothingOnceTheScreenIsGone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager2) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.cardV1).performClick();
        // Destroying during the one-second wait must cancel the start.
        controller.pause().stop().destroy();
        idle(1000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void categoryImagesOpenFullScreen() {
        MainActivity main = page(1);
        int[] drawables = {R.drawable.c36, R.drawable.c37, R.drawable.c38, R.drawable.c39, R.drawable.c40, R.drawable.a61, R.drawable.a62};
        for (int i = 0; i < 7; i++) {
            // img1 to img7 are looked up by name and must send the drawables above, in order, as
            // imageResId.
            main.findViewById(main.getResources().getIdentifier("img" + (i + 1), "id", main.getPackageName())).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ImageFullscreenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(drawables[i], intent.getIntExtra("imageResId", 0));
        }
    }

    @Test
    public void trendGridOpensThePagerWhoseSetButtonSetsTheSelectedPage() {
        MainActivity main = page(2);
        RecyclerView grid = main.findViewById(R.id.trendRecycler);
        List<Integer> images = TrendAdapter.getTrendImages();
        assertEquals(images, ((TrendAdapter.TrendViewHolder) grid.getAdapter()).images);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Trend_Pager.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("image", -1));

        Trend_Pager pager = Robolectric.buildActivity(Trend_Pager.class, intent).setup().get();
        ViewPager vp = pager.findViewById(R.id.vpTrend);
        assertEquals(0, vp.getCurrentItem());
        int[] ids = {0, 0};
        // Lock on the page the pager opened at, before any page change; then home and both after one.
        int[] choices = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            // The first round stays on page 0; later rounds move to pages 4 and 5, and an
            // interstitial exists only once the page has changed.
            int c = choices[i], page = i == 0 ? 0 : 3 + i;
            vp.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i > 0, pager.interstitialAd != null);
            // The set comes from the pager's own wallpaperView rather than a page view, so the
            // write must follow the selected page.
            pager.wallpaperView.performClick();
            choose(c);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            idle(1000);
            assertFalse(loading.isShowing());
            ids = assertWallpaper(c, images.get(page), ids);
        }
    }

    @Test
    public void aboutImagesOpenTheirLinks() {
        MainActivity main = page(3);
        String store = "https://play.google.com/store/apps/details?id=com.example.wallpapers";
        String[] expected = {"https://sites.google.com/view/example-studio/home",
                "https://play.google.com/store/apps/developer?id= Example Studio", null,
                "market://details?id=com.example.wallpapers"};
        // Paired by index with expected; the null entry marks the share chooser, whose text must
        // be the store link above.
        int[] views = {R.id.imageView4, R.id.imageView2, R.id.imageView1, R.id.imageView3};
        for (int i = 0; i < 4; i++) {
            main.findViewById(views[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (expected[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                assertEquals("Share via", intent.getStringExtra(Intent.EXTRA_TITLE));
                Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(expected[i], intent.getDataString());
            }
        }
        // With activity checking on, starting an intent no activity resolves throws, which the app
        // must catch and answer with a toast instead of a start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.imageView3).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("unable to find", ShadowToast.getTextOfLatestToast());
    }
}
