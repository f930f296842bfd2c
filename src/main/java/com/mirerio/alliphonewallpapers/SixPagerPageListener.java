package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks are empty, so this listener has no effect on paging.
 */
public final class SixPagerPageListener implements ViewPager.h_2 {
    public SixPagerPageListener() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(int i) {
    }
}
