/*
 * Page-change listener registered by Six_Pager whose three callbacks all have empty bodies, so
 * scrolling or selecting a page runs no code through it.
 */
package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

public final class SixPagerPageListener implements ViewPager.OnPageChangeListener {
    public SixPagerPageListener() {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
