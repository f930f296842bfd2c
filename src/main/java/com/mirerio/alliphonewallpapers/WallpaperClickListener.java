/*
 * Asks where to apply one trend image and then applies it. onClick builds a dialog with three
 * buttons, each holding a Choice with its own flags. A chosen Choice shows the shared loading
 * dialog, posts itself on the pager's handler and closes the choice dialog. When it runs, it
 * either shows the pager's interstitial and waits for the ad's callbacks or sets the wallpaper
 * directly. Every path ends in setWallpaper, which also asks the pager to load a fresh ad.
 */
package com.mirerio.alliphonewallpapers;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.wallpapers.ui.TrendAdapter;

import java.io.IOException;

/**
 * Set button of Trend_Pager: offers home, lock or both for trend image index, as
 * ImageFullscreenActivity does for its image.
 */
public final class WallpaperClickListener implements View.OnClickListener {

    public final TrendPageListener pageListener;
    public final WallpaperManager wallpaperManager;
    public final int index;

    public WallpaperClickListener(TrendPageListener pageListener, WallpaperManager wallpaperManager, int index) {
        this.pageListener = pageListener;
        this.wallpaperManager = wallpaperManager;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The parent is null because the AlertDialog supplies the view's container through
        // setView.
        final View dialogView = LayoutInflater.from(pageListener.trendPager).inflate(R.layout.alert_dialog_custom, null);
        AlertDialog alertDialog = new AlertDialog.Builder(pageListener.trendPager).create();
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        dialogView.findViewById(R.id.home).setOnClickListener(new Choice(alertDialog, "Home", WallpaperManager.FLAG_SYSTEM));
        dialogView.findViewById(R.id.lock).setOnClickListener(new Choice(alertDialog, "Lock", WallpaperManager.FLAG_LOCK));
        dialogView.findViewById(R.id.both).setOnClickListener(
                new Choice(alertDialog, "Both", WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK));
        alertDialog.show();
    }

    /**
     * One choice of the dialog. The loading dialog shows for 1000 ms; then, with a loaded
     * interstitial, the wallpaper is set from the ad callback, else at once and an ad is loaded
     * for the next time.
     */
    public final class Choice extends FullScreenContentCallback implements View.OnClickListener, Runnable {
        private final AlertDialog alertDialog;
        private final String screen;
        private final int[] flags;

        public Choice(AlertDialog alertDialog, String screen, int... flags) {
            this.alertDialog = alertDialog;
            this.screen = screen;
            this.flags = flags;
        }

        @Override
        public void onClick(View view) {
            pageListener.dialog.show();
            // The Choice itself is the delayed Runnable; the loading dialog is shown before the
            // post so that it covers the 1000 ms wait.
            pageListener.trendPager.handler.postDelayed(this, 1000);
            alertDialog.dismiss();
        }

        @Override
        public void run() {
            pageListener.dialog.dismiss();
            InterstitialAd interstitialAd = pageListener.trendPager.interstitialAd;
            if (interstitialAd != null) {
                // Registering this callback before show means a dismissed ad or a failed show
                // leads back to setWallpaper.
                interstitialAd.setFullScreenContentCallback(this);
                interstitialAd.show(pageListener.trendPager);
            } else {
                setWallpaper();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            setWallpaper();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            setWallpaper();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Loading starts as soon as the current ad is on screen, so a new one can be ready for
            // the next choice.
            pageListener.trendPager.loadInterstitialAd();
        }

        /** Home is set before lock, so a failed home write leaves the lock screen as it was. */
        private void setWallpaper() {
            try {
                for (int flag : flags) {
                    // The list is rebuilt on each write and indexed by position, so index must lie
                    // in 0 to 7; an IOException on any flag skips the remaining flags and the
                    // success toast.
                    wallpaperManager.setResource(TrendAdapter.getTrendImages().get(index), flag);
                }
                Toast.makeText(pageListener.trendPager, screen + " Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(pageListener.trendPager, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            // Runs after success and failure alike.
            pageListener.trendPager.loadInterstitialAd();
        }
    }
}
