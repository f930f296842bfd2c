// Stand-in for the Google Mobile Ads SDK's interstitial load callback. It is generic over the ad,
// so callers may take the loaded ad as an InterstitialAd or as a plain Object.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    /** What the stand-in calls; unless overridden it hands the ad on to onAdLoaded(AdT). */
    @SuppressWarnings("unchecked")
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((AdT) ad);
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
