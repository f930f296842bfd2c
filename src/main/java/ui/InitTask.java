/*
 * Runs MobileAds.initialize with the activity as its context.
 */
package ui;

import com.google.android.gms.ads.MobileAds;
import com.mirerio.alliphonewallpapers.MainActivity;

/**
 * Initialises the ad SDK off the main thread, once per activity: isInitialized guards it.
 */
public final class InitTask implements Runnable {
    public final MainActivity activity;

    public InitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // compareAndSet flips the flag atomically, so when two runs overlap only the one that sees
        // false initialises, and every later run does nothing.
        if (activity.isInitialized.compareAndSet(false, true)) {
            MobileAds.initialize(activity);
        }
    }
}
