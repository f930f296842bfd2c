/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks left empty, so attaching it
 * changes nothing about paging.
 */
package com.mirerio.alliphonewallpapers;

import androidx.viewpager.widget.ViewPager;

public final class CarPagerListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
