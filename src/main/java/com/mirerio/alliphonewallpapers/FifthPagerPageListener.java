package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so registering this listener changes nothing.
 */
public final class FifthPagerPageListener implements ViewPager.h_2 {
    @Override
    public final void c(int position) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
