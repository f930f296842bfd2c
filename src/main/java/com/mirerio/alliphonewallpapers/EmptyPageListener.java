package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener whose three callbacks all do nothing.
 */
public final class EmptyPageListener implements ViewPager.h_2 {
    @Override
    public void c(int i) {}

    @Override
    public void a() {}

    @Override
    public void b() {}
}
