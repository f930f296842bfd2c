/*
 * Hosts four fragment pages in a ViewPager2 tied to a bottom navigation bar, and asks for
 * confirmation on back instead of leaving. Navigation taps go through BottomNavListener, while
 * swipes update the bar through the page change callback, which also sets the pager's bottom
 * margin. An InitTask is started on a separate thread before the views are set up.
 */
package com.mirerio.alliphonewallpapers;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ui.BottomNavListener;
import ui.ExitCancelListener;
import ui.ExitConfirmListener;
import ui.InitTask;

import java.util.concurrent.atomic.AtomicBoolean;

import v5.g1_2;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_PAGE = 0;
    public g1_2 adManager;
    /**
     * Starts false; an AtomicBoolean can be read and set from any thread without extra locking.
     */
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new Thread(new InitTask(MainActivity.this)).start();

        final ViewPager2 viewPager2 = findViewById(R.id.viewPager);
        final BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);

        viewPager2.setAdapter(new MainPagerAdapter(this));
        // Keeps up to two pages alive on each side of the current one; with four pages, sitting on
        // page 1 keeps all four built.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setPageTransformer(new DepthPageTransformer());

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(viewPager2));

        // Keeps the bottom navigation in step with the visible page
        final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Maps pages 0 to 3 onto the four nav items; any other position gives 0, and the
                // adapter only produces positions 0 to 3.
                bottomNavigationView.setSelectedItemId(
                        (position == 0) ? R.id.nav_home :
                                (position == 1) ? R.id.nav_fav :
                                        (position == 2) ? R.id.nav_trend :
                                                (position == 3) ? R.id.nav_about : 0
                );

                ViewGroup.MarginLayoutParams layoutParams;

                // Only page 1 stops above the bar: its bottom margin becomes the bar's current
                // height, so a 168-pixel bar gives a 168-pixel margin, while every other page runs
                // down under the bar.
                if(position == 1){
                    // The cast requires the pager's parent to supply MarginLayoutParams.
                    layoutParams = (ViewGroup.MarginLayoutParams) viewPager2.getLayoutParams();
                    layoutParams.bottomMargin = bottomNavigationView.getHeight();
                }else{
                    layoutParams = (ViewGroup.MarginLayoutParams) viewPager2.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                }
                // Setting the params again makes the pager lay itself out with the new margin.
                viewPager2.setLayoutParams(layoutParams);
            }
        };

        viewPager2.registerOnPageChangeCallback(pageChangeCallback);

    }

    public static final class DepthPageTransformer implements ViewPager2.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            // No animation
        }
    }

    public static final class MainPagerAdapter extends FragmentStateAdapter {


        public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return MainFragmentFactory.createFragment(position);
        }

        @Override
        public int getItemCount() {
            // Must stay 4 to match the four nav items mapped in onPageSelected.
            return 4;
        }
    }

    /**
     * super is not called, so a back press never closes the activity here; the dialog's Yes and No
     * listeners decide what happens.
     */
    @Override
    public void onBackPressed() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialogue, null);
        AlertDialog alertDialog = new AlertDialog
                .Builder(this)
                .create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        View no = dialogView.findViewById(R.id.No);
        no.setOnClickListener(new ExitCancelListener(this,alertDialog));

        View yes = dialogView.findViewById(R.id.Yes);
        yes.setOnClickListener(new ExitConfirmListener(this,alertDialog));

        alertDialog.show();
    }
}
