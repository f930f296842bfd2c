/*
 * Turns a bottom navigation selection into a ViewPager2 page, using the same numbering as
 * MainFragmentFactory.
 */
package ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirerio.alliphonewallpapers.R;

/**
 * Shows the page of the tapped bottom navigation item.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ViewPager2 viewPager2;

    public BottomNavListener(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // nav_fav goes to page 1, nav_trend to 2 and nav_about to 3; any other id goes to page 0.
        viewPager2.setCurrentItem(id == R.id.nav_fav ? 1 : id == R.id.nav_trend ? 2 : id == R.id.nav_about ? 3 : 0);
        // Returning true lets the tapped item show as selected.
        return true;
    }
}
