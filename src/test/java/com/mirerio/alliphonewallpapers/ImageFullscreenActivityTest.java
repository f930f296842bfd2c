/*
 * Checks the full-screen image activity. Opened from the second image tile on the categories page,
 * it must preview that drawable. Each round of set button, choice and one-second loading dialog
 * must write the wallpaper to the chosen screens and show the matching toast. Other tests make
 * every write fail, destroy the activity during the wait, and feed permission results with
 * different request codes, all through the helpers in PagesTest.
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
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.wallpapers.ui.LoadingDialog;

/** The full-screen image opened from the categories page. */
@RunWith(RobolectricTestRunner.class)
public class ImageFullscreenActivityTest {

    @Test
    public void setsTheGivenImageWithAndWithoutAnAd() {
        MainActivity main = PagesTest.page(1);
        main.findViewById(R.id.img2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ImageFullscreenActivity activity = Robolectric.buildActivity(ImageFullscreenActivity.class, intent).setup().get();
        // img2 sends c37, so the preview is checked by the resource its drawable was created from.
        assertEquals(R.drawable.c37, shadowOf(activity.previewView.getDrawable()).getCreatedFromResId());
        int[] ids = {0, 0};
        // Rounds go home, lock, both; ids carries the wallpaper ids from round to round so each
        // round checks only its own change.
        for (int c = 0; c < 3; c++) {
            // No interstitial exists on the first round, and one exists from the second on.
            assertEquals(c > 0, activity.interstitialAd != null);
            activity.setButton.performClick();
            PagesTest.choose(c);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            PagesTest.idle(1000);
            assertFalse(loading.isShowing());
            ids = PagesTest.assertWallpaper(c, R.drawable.c37, ids);
            // Runs any tasks still queued on the main looper so the next round starts from an idle
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(shadows = PagesTest.FailingWallpaperManager.class)
    public void reportsAFailedWrite() {
        // Built without an intent; the failing shadow makes the write throw whatever image is
        // used.
        ImageFullscreenActivity activity = Robolectric.buildActivity(ImageFullscreenActivity.class).setup().get();
        activity.setButton.performClick();
        PagesTest.choose(0);
        PagesTest.idle(1000);
        // The IOException from the write must surface as the failure toast.
        assertEquals("Wallpaper Not Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChoiceIsDroppedWhenTheScreenGoesBeforeItRuns() {
        Intent intent = new Intent().putExtra("imageResId", R.drawable.c37);
        ActivityController<ImageFullscreenActivity> controller = Robolectric.buildActivity(ImageFullscreenActivity.class, intent).setup();
        controller.get().setButton.performClick();
        PagesTest.choose(1);
        // Destroying during the one-second wait must drop the pending write: after the wait the
        // lock id is still zero and no toast has shown.
        controller.pause().stop().destroy();
        PagesTest.idle(1000);
        assertEquals(0, WallpaperManager.getInstance(controller.get()).getWallpaperId(WallpaperManager.FLAG_LOCK));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionResultsToastOnlyForRequestCodeOne() {
        ImageFullscreenActivity activity = Robolectric.buildActivity(ImageFullscreenActivity.class).setup().get();
        String[] perm = {"android.permission.SET_WALLPAPER"};
        // Request code 1 toasts from the first result; an empty result counts as denied and gives
        // a third toast, while code 2 adds none.
        activity.onRequestPermissionsResult(1, perm, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, perm, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(2, perm, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
