package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks have empty bodies, so page events cause no side effects.
 */
public final class EightPagerListener implements ViewPager.h_2 {
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(int state) {
    }
}
