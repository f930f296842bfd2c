/*
 * Page change listener whose three callbacks all have empty bodies, so registering it on a
 * ViewPager leaves paging and selection unchanged.
 */
package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

public final class FifthPagerPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
