// Stand-in for the Google Mobile Ads SDK (not served from a registry here): nothing is drawn and
// nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The real SDK starts its ad networks here; the stand-in has none to start. */
    public static void initialize(Context context) {
    }
}
