/*
 * Checks that the main screen's bottom bar and its four-page ViewPager2 follow each other in both
 * directions. Each page must host the expected fragment type, resumed. Only the second page gives
 * the pager a bottom margin, equal to the bar's height. Back must open a confirm dialog in which
 * No keeps the activity and Yes finishes it.
 */
package com.mirerio.alliphonewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.wallpapers.ui.AboutFragment;
import app.wallpapers.ui.FavouriteFragment;
import app.wallpapers.ui.TrendAdapter;
import app.wallpapers.ui.ViewpagerAdapter;

/** The main screen and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pagesAndBottomBarStayInStep() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        BottomNavigationView bar = main.findViewById(R.id.bottom_nav);
        int[] items = {R.id.nav_home, R.id.nav_fav, R.id.nav_trend, R.id.nav_about};
        Class<?>[] pages = {ViewpagerAdapter.class, FavouriteFragment.class, TrendAdapter.class, AboutFragment.class};
        assertTrue(bar.getHeight() > 0);
        // The order 1, 3, 2, 0 jumps between pages, so moving only to neighbours would fail.
        for (int i : new int[] {1, 3, 2, 0}) {
            bar.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Fragments are found by the tag "f" plus the position, the tag ViewPager2's fragment
            // adapter gives each item id.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(page) && page.isResumed());
            int margin = ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).bottomMargin;
            // Only page 1 lifts the pager above the bar; any other page must reset the margin to
            // 0, so a margin left from an earlier visit fails.
            assertEquals(i == 1 ? bar.getHeight() : 0, margin);
        }
        for (int i : new int[] {2, 1, 3}) {
            // Moving the pager directly must update the bar's selection too.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(items[i], bar.getSelectedItemId());
        }
        // Polls in real time, up to 100 rounds of 10 ms, because the flag is not set by
        // main-looper work alone.
        for (int t = 0; t < 100 && !main.isInitialized.get(); t++) {
            Thread.sleep(10);
        }
        assertTrue(main.isInitialized.get());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back must not finish at once; it only shows the dialog.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.No).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.Yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
