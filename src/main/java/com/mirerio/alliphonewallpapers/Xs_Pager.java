/*
 * Shows the same seventeen images as Xs in a swipeable full-screen pager and lets the user set the
 * current one as the home, lock or both wallpapers. onCreate attaches a ZoomPageTransformer and an
 * ImagePagerAdapter fed by Xs.getImageIds(), then opens at the page in the "Pics" extra. Tapping a
 * page opens a three-button dialog, and each button shows loadingView and posts a 4000 ms task on
 * handler that hides it and calls WallpaperManager. onDestroy clears the handler, so no pending
 * task outlives the activity.
 */
package com.mirerio.alliphonewallpapers;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

public class Xs_Pager extends AppCompatActivity {
    /**
     * Created on the main thread in onCreate; every delayed wallpaper task is posted here and
     * removed in onDestroy.
     */
    public Handler handler;
    /**
     * Visible from a button press until that button's delayed task runs 4000 ms later.
     */
    public LottieAnimationView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs_pager);
        ViewPager vpPager5 = findViewById(R.id.vp5);
        ImageView setview2 = findViewById(R.id.setbeauti);

        loadingView = findViewById(R.id.loading2);

        handler = new Handler();


        // The true argument reverses the order in which ViewPager draws its pages.
        vpPager5.setPageTransformer(true, new ZoomPageTransformer());

        // Xs.getImageIds() builds the same ordered list on every call, so page indexes here match
        // the grid's positions.
        vpPager5.setAdapter(new ImagePagerAdapter(Xs.getImageIds(), this));

        // Starts at the "Pics" extra, defaulting to 0; ViewPager clamps an index outside 0 to 16
        // to the nearest page.
        vpPager5.setCurrentItem(getIntent().getIntExtra("Pics",0));

        // Its callbacks are all empty, so adding it changes no behaviour.
        vpPager5.addOnPageChangeListener(new EmptyPageChangeListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all pending tasks, so a wallpaper change posted less than 4000 ms earlier is
        // dropped when the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public static final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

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

    public final class ZoomPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.65f;
        private static final float MIN_ALPHA = 0.3f;

        /**
         * position is the page's offset from the centre in page widths: 0 is centred, -1 is fully
         * left and 1 is fully right.
         */
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: at position -0.3 the scale and alpha are both 0.7; at -0.6 the scale is
                // held at 0.65 and alpha is 0.4; at 0.9 they are 0.65 and 0.3.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);



                // Scale the page down (between MIN_SCALE and 1)

                // Fade the page relative to its offset.
                view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * The inflated page view doubles as the key that instantiateItem returns and isViewFromObject
     * compares by identity.
     */
    public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public final ArrayList<Integer> images;
        public final Context context;


        public ImagePagerAdapter(ArrayList<Integer> images,Context context){
            this.images = images;
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Assumes the root of fullpageview is a RelativeLayout; another root type would throw
            // ClassCastException.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            // Follows the constructor list, which gives 17 pages when fed Xs.getImageIds().
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This holds because instantiateItem returns the page view itself as its key.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false, so the view is attached by the addView call below.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View rl =inflater.inflate(R.layout.fullpageview,container,false);
            ImageView photoView = rl.findViewById(R.id.photo);
            // Captured with position by the delayed tasks below, so each page sets the image it
            // showed when it was tapped.
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());

            // Each tap inflates a new alert_dialog_custom view and a new dialog.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = LayoutInflater.from(Xs_Pager.this).inflate(R.layout.alert_dialog_custom, null);
                    AlertDialog dialog = new AlertDialog.Builder(Xs_Pager.this).create();
                    dialog.setView(view);

                    View btnYes = view.findViewById(R.id.home);
                    // Home button: there is no ad step here; it shows the loading view, posts the
                    // FLAG_SYSTEM task and dismisses the dialog right away.
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // Reads the index from a new Xs.getImageIds() list, which
                                        // matches the images field because both lists hold the
                                        // same ids in the same order.
                                        manager.setResource(Xs.getImageIds().get(position),WallpaperManager.FLAG_SYSTEM);
                                        Toast.makeText(Xs_Pager.this,"Home Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // An IOException from setResource is reported only by this
                                        // toast.
                                        Toast.makeText(Xs_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });

                    // Lock button: the same flow as the home button, but with FLAG_LOCK.
                    view.findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        manager.setResource(Xs.getImageIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Xs_Pager.this,"Lock Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Xs_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });
                    // Both button: the same 4000 ms delay, then two setResource calls.
                    view.findViewById(R.id.both).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // Home is set first. If it throws, the lock call is
                                        // skipped and the failure toast appears.
                                        manager.setResource(Xs.getImageIds().get(position),WallpaperManager.FLAG_SYSTEM);
                                        manager.setResource(Xs.getImageIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Xs_Pager.this,"Both Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Xs_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });

                    // Shown after the three listeners are attached; each button dismisses it.
                    dialog.show();
                }
            });

            // Glide loads the drawable id asynchronously into the page image.
            com.bumptech.glide.Glide.with(context).load(images.get(position))
                    .into(photoView);

            // Must be added before returning, since destroyItem removes this same object.
            container.addView(rl);

            return rl;
        }

    }

}
