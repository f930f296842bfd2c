/*
 * Keeps the trend pager's single wallpaper view bound to the selected page. On each selection it
 * builds a WallpaperClickListener from this listener, a WallpaperManager and the new index, and
 * that listener replaces the view's previous one. Trend_Pager also calls onPageSelected once by
 * hand for the page it opens on.
 */
package com.mirerio.alliphonewallpapers;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.wallpapers.ui.LoadingDialog;

/**
 * Holds the activity and its loading dialog. Only onPageSelected does any work.
 */
public final class TrendPageListener implements ViewPager.OnPageChangeListener {

    /**
     * The activity whose wallpaperView is rebound on each page change.
     */
    public final Trend_Pager trendPager;
    public final LoadingDialog dialog;


    public TrendPageListener(Trend_Pager trendPager,LoadingDialog dialog) {
        this.trendPager=trendPager;
        this.dialog=dialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int i) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(trendPager.getApplicationContext());
        // setOnClickListener replaces the earlier listener, so a tap always acts on the most
        // recently selected index.
        trendPager.wallpaperView.setOnClickListener(new WallpaperClickListener(this,wallpaperManager,i));
    }
}
