/*
 * Shows one wallpaper image full screen and lets the user apply it to the home screen, the lock
 * screen or both. A tap on the set button opens a chooser dialog. Each choice shows a loading
 * dialog, waits one second on the activity's handler, then shows the cached interstitial ad or, if
 * none is loaded, writes the wallpaper at once. When an ad is shown, its callback does the write
 * after the ad is dismissed or fails to show. The option listener, apply task and ad callback each
 * hold the one before, so all reach the shared activity, loading dialog, WallpaperManager and
 * resource id through WallpaperOptionsListener, and every write path then calls
 * loadInterstitialAd.
 */
package com.mirerio.alliphonewallpapers;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.wallpapers.ui.LoadingDialog;

import java.io.IOException;

public class ImageFullscreenActivity extends AppCompatActivity {

    public ImageView previewView,setButton;
    public Handler handler;
    /**
     * Only permission results that carry this code are answered in onRequestPermissionsResult.
     */
    public int REQUEST_PERMISSION_CODE = 1;

    /**
     * Holds the last ad delivered to the load callback, or null after a failed load; the apply
     * tasks read it to choose between showing an ad and writing the wallpaper at once.
     */
    public InterstitialAd interstitialAd;

    /**
     * Starts an asynchronous load of the ad unit named by the inter_ad string; the result arrives
     * later through the callback, so a call does not make an ad ready at once.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.inter_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes the next apply write the wallpaper
                        // directly instead of showing an older ad.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_fullscreen);
        setButton = findViewById(R.id.setviews);

        // Created in onCreate on the main thread, so the delayed apply tasks posted here run on
        // the main thread and can touch dialogs and show toasts.
        handler = new Handler();
        LoadingDialog loadingDialog = new LoadingDialog(ImageFullscreenActivity.this);
        // A transparent window background lets only the loading dialog's own layout show, without
        // the default window frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        previewView = findViewById(R.id.myimg);

        // Get the image resource ID from the intent
        int imageResId = getIntent().getIntExtra("imageResId", 0);
        // The value is 0 when the extra is missing; the preview then keeps whatever the layout
        // gives it, but 0 is still handed to the listener as the resource to write.
        if (imageResId != 0) {
            previewView.setImageResource(imageResId);
        }

        // One WallpaperManager from the application context is shared by every apply path through
        // the listener below.
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        setButton.setOnClickListener(new WallpaperOptionsListener(this,loadingDialog,wallpaperManager,imageResId));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a delayed apply task cannot
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the state all three choices need; the other nested classes read its private fields
     * directly, which Java allows between classes nested in the same outer class.
     */
    public static final class WallpaperOptionsListener implements View.OnClickListener {

        @NonNull
        private final ImageFullscreenActivity activity;
        private final LoadingDialog loadingDialog;
        private final WallpaperManager wallpaperManager;
        private final int resId;

        public WallpaperOptionsListener(
                @NonNull ImageFullscreenActivity activity,
                LoadingDialog loadingDialog,
                WallpaperManager wallpaperManager,
                int resId) {
            this.activity = activity;
            this.loadingDialog = loadingDialog;
            this.wallpaperManager = wallpaperManager;
            this.resId = resId;
        }

        @Override
        public void onClick(View view) {
            // Inflated with no parent, because the dialog becomes its container through setView.
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_custom, null);
            // A new dialog is built on each tap, so every tap gets fresh option listeners bound to
            // that dialog.
            AlertDialog alertDialog = new AlertDialog
                    .Builder(activity)
                    .create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setView(dialogView);

            // Set button click listeners for home, lock, and both options
            View home = dialogView.findViewById(R.id.home);
            // Each option listener gets this listener for the shared state and the dialog so it
            // can close the chooser after scheduling work.
            home.setOnClickListener(new HomeOptionListener(this, alertDialog));

            View lockscreen = dialogView.findViewById(R.id.lock);
            lockscreen.setOnClickListener(new LockOptionListener(this, alertDialog));

            View both = dialogView.findViewById(R.id.both);
            both.setOnClickListener(new BothOptionListener(this, alertDialog));

            alertDialog.show();
        }
    }

    /**
     * Handles the home choice: it shows the loading dialog, posts a HomeApplyTask to run after
     * 1000 ms, and closes the chooser right away so only the loading dialog stays visible.
     */
    public static final class HomeOptionListener implements View.OnClickListener {

        @NonNull
        private final WallpaperOptionsListener options;
        @NonNull
        private final AlertDialog dialog;

        public HomeOptionListener(
                @NonNull WallpaperOptionsListener options,
                @NonNull AlertDialog dialog) {
            this.options = options;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            options.loadingDialog.show();

            final HomeApplyTask homeApplyTask = new HomeApplyTask(this);
            // The delay keeps the loading dialog up for one second before the ad or the write; the
            // task is dropped if onDestroy runs first.
            options.activity.handler.postDelayed(
                    homeApplyTask,
                    1000
            );

            dialog.dismiss();
        }
    }

    /**
     * Runs after the delay: it closes the loading dialog, then either shows the current
     * interstitial with a HomeAdCallback that writes the home wallpaper later, or writes it now
     * with FLAG_SYSTEM and starts a new ad load.
     */
    public static final class HomeApplyTask implements Runnable {

        @NonNull
        private final HomeOptionListener listener;

        public HomeApplyTask(@NonNull HomeOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.options.loadingDialog.dismiss();

            final InterstitialAd interstitialAd = listener.options.
                    activity.
                    interstitialAd;

            // The field is read when the task runs, not when the option was tapped, so an ad that
            // finished loading during the one-second delay is used.
            if (interstitialAd != null) {
                // The callback is set before show so the write happens when the ad closes or fails
                // to show; without it the ad would appear and no wallpaper would be set.
                interstitialAd.setFullScreenContentCallback(new HomeAdCallback(this));
                interstitialAd.show(listener.options.activity);
            } else {
                try {
                    // FLAG_SYSTEM writes only the home screen wallpaper.
                    listener.options.wallpaperManager.setResource(listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                    Toast.makeText(listener.options.activity, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // A failed write shows a toast instead, and the ad reload below still
                    // runs.
                    Toast.makeText(listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                }
                // Only the no-ad branch reloads here; when an ad is shown, HomeAdCallback does the
                // reloading.
                listener.options.activity.loadInterstitialAd();
            }
        }
    }

    /**
     * Ad callback for the home choice: onAdDismissedFullScreenContent and
     * onAdFailedToShowFullScreenContent both apply the home wallpaper and reload an ad;
     * onAdShowedFullScreenContent only reloads.
     */
    public static final class HomeAdCallback extends FullScreenContentCallback {

        /**
         * Gives access, through task.listener.options, to the shared resource id, WallpaperManager
         * and activity.
         */
        @NonNull
        private final HomeApplyTask task;

        public HomeAdCallback(@NonNull HomeApplyTask task) {
            this.task = task;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            try {
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(task.listener.options.activity, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

            // A failed show still writes the wallpaper, so the user's choice is kept when the ad
            // cannot appear.
            try {
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(task.listener.options.activity, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            task.listener.options.activity.loadInterstitialAd();
        }
    }

    /**
     * Lock-screen counterpart of HomeOptionListener, with the same loading dialog, one-second
     * delay and chooser dismissal, but it schedules a LockApplyTask.
     */
    public static final class LockOptionListener implements View.OnClickListener {

        @NonNull
        private final WallpaperOptionsListener options;
        @NonNull
        private final AlertDialog dialog;

        public LockOptionListener(
                @NonNull WallpaperOptionsListener options,
                @NonNull AlertDialog dialog) {
            this.options = options;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            options.loadingDialog.show();

            final ImageFullscreenActivity.LockApplyTask lockApplyTask = new ImageFullscreenActivity.LockApplyTask(this);
            options.activity.handler.postDelayed(
                    lockApplyTask,
                    1000
            );

            dialog.dismiss();
        }
    }

    /**
     * Same steps as HomeApplyTask, except that the direct write and the callback target the lock
     * screen.
     */
    public static final class LockApplyTask implements Runnable {

        @NonNull
        private final ImageFullscreenActivity.LockOptionListener listener;

        public LockApplyTask(@NonNull ImageFullscreenActivity.LockOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.options.loadingDialog.dismiss();

            final InterstitialAd interstitialAd = listener.options.
                    activity.
                    interstitialAd;

            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new ImageFullscreenActivity.LockAdCallback(this));
                interstitialAd.show(listener.options.activity);
            } else {
                try {
                    // FLAG_LOCK writes only the lock screen wallpaper and leaves the home screen
                    // as it is.
                    listener.options.wallpaperManager.setResource(listener.options.resId, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(listener.options.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                }
                listener.options.activity.loadInterstitialAd();
            }
        }
    }

    /**
     * Ad callback for the lock choice: onAdDismissedFullScreenContent and
     * onAdFailedToShowFullScreenContent apply to the lock screen and reload;
     * onAdShowedFullScreenContent only reloads.
     */
    public static final class LockAdCallback extends FullScreenContentCallback {

        @NonNull
        private final ImageFullscreenActivity.LockApplyTask task;

        public LockAdCallback(@NonNull ImageFullscreenActivity.LockApplyTask task) {
            this.task = task;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            try {
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(task.listener.options.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

            try {
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(task.listener.options.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            task.listener.options.activity.loadInterstitialAd();
        }
    }

    /**
     * Counterpart for the both choice; it schedules a BothApplyTask after the same one-second
     * delay.
     */
    public static final class BothOptionListener implements View.OnClickListener {

        @NonNull
        private final WallpaperOptionsListener options;
        @NonNull
        private final AlertDialog dialog;

        public BothOptionListener(
                @NonNull WallpaperOptionsListener options,
                @NonNull AlertDialog dialog) {
            this.options = options;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            options.loadingDialog.show();

            final ImageFullscreenActivity.BothApplyTask bothApplyTask = new ImageFullscreenActivity.BothApplyTask(this);
            options.activity.handler.postDelayed(
                    bothApplyTask,
                    1000
            );

            dialog.dismiss();
        }
    }

    /**
     * Writes the same resource twice, once per flag; on the ad path both writes are deferred to
     * BothAdCallback.
     */
    public static final class BothApplyTask implements Runnable {

        @NonNull
        private final ImageFullscreenActivity.BothOptionListener listener;

        public BothApplyTask(@NonNull ImageFullscreenActivity.BothOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.options.loadingDialog.dismiss();

            final InterstitialAd interstitialAd = listener.options.
                    activity.
                    interstitialAd;

            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new ImageFullscreenActivity.BothAdCallback(this));
                interstitialAd.show(listener.options.activity);
            } else {
                try {
                    // Home is written first; if that throws, the lock screen is left unchanged and
                    // the failure toast is shown.
                    listener.options.wallpaperManager.setResource(listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                    listener.options.wallpaperManager.setResource(listener.options.resId, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(listener.options.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                }
                listener.options.activity.loadInterstitialAd();
            }
        }
    }

    /**
     * Ad callback for the both choice: onAdDismissedFullScreenContent and
     * onAdFailedToShowFullScreenContent write home then lock and reload;
     * onAdShowedFullScreenContent only reloads.
     */
    public static final class BothAdCallback extends FullScreenContentCallback {

        @NonNull
        private final ImageFullscreenActivity.BothApplyTask task;

        public BothAdCallback(@NonNull ImageFullscreenActivity.BothApplyTask task) {
            this.task = task;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            try {
                // Same order as the direct path: home first, so an IOException there skips the
                // lock write and shows the failure toast.
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(task.listener.options.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

            try {
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_SYSTEM);
                task.listener.options.wallpaperManager.setResource(task.listener.options.resId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(task.listener.options.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(task.listener.options.activity, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
            }
            task.listener.options.activity.loadInterstitialAd();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            task.listener.options.activity.loadInterstitialAd();
        }
    }

    /**
     * Answers only requests made with REQUEST_PERMISSION_CODE and reports the first result in a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied; only
            // the first entry is checked, so grantResults {GRANTED, DENIED} counts as granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
