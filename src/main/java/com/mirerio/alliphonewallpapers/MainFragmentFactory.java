/*
 * Maps a page position to a new fragment on every call; the positions must agree with the ones
 * BottomNavListener passes to the ViewPager2.
 */
package com.mirerio.alliphonewallpapers;

import androidx.fragment.app.Fragment;

import app.wallpapers.ui.AboutFragment;
import app.wallpapers.ui.FavouriteFragment;
import app.wallpapers.ui.TrendAdapter;
import app.wallpapers.ui.ViewpagerAdapter;

/**
 * Pages of the main screen, in the order of the bottom navigation: home, categories, trend and
 * about.
 */
public final class MainFragmentFactory {

    public static Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ViewpagerAdapter();
            case 1:
                return new FavouriteFragment();
            case 2:
                return new TrendAdapter();
            // Any other position, 3 or out of range alike, gives the about page.
            default:
                return new AboutFragment();
        }
    }
}
