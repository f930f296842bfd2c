/*
 * Initializes the Mobile Ads SDK when the application starts, then creates an AppOpenManager with
 * this application.
 */
package com.mirerio.alliphonewallpapers;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import papaya.in.admobopenads.AppOpenManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        new AppOpenManager(this);
    }
}
