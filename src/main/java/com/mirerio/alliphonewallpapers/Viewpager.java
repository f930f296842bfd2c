/*
 * Shows a swipeable full-screen gallery of drawable images and lets the user set the current one
 * as the home, lock or both wallpapers, with an interstitial ad around that step. onCreate starts
 * the ad load and attaches a ZoomPageTransformer and an ImagePagerAdapter fed by
 * ViewpagerAdapter.getImages(). It then opens at the page given by the intent. Tapping a page
 * opens a three-button dialog, and each button shows any loaded ad, shows loadingView and posts a
 * 4000 ms task on handler that hides loadingView and calls WallpaperManager. The interstitialAd
 * field is shared by the load callbacks and those buttons, and onDestroy clears the handler's
 * pending tasks.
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

import app.wallpapers.ui.ViewpagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;
import java.util.ArrayList;

public class Viewpager extends AppCompatActivity {
    /**
     * Created in onCreate with the no-argument constructor, which binds it to the calling thread's
     * looper (here the main thread), so the delayed tasks can touch views and show toasts;
     * onDestroy removes every task still pending on it.
     */
    public Handler handler;

    /**
     * Set by the load callbacks below. It stays null until a load succeeds and is reset to null
     * on failure or once the ad is shown, so every use checks for null first.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Made visible when a dialog button is pressed and hidden when that button's delayed task
     * runs, so it covers the 4000 ms wait.
     */
    public LottieAnimationView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        ViewPager vpPager = findViewById(R.id.vp);
        ImageView setview = findViewById(R.id.setview);

        loadingView = findViewById(R.id.loading);

        handler = new Handler();

        // Build the ad request and load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so a button pressed before onAdLoaded runs finds the field
        // null and skips the ad; only this one load is started per onCreate.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.inter_ad), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }


            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });



        // The true argument asks ViewPager to draw child pages in reverse order; the transformer
        // then scales and fades each page by its offset.
        vpPager.setPageTransformer(true, new ZoomPageTransformer());

        // Passing Viewpager.this as the Context lets the adapter inflate pages and bind Glide to
        // this activity.
        vpPager.setAdapter(new ImagePagerAdapter(ViewpagerAdapter.getImages(), Viewpager.this));

        // Opens at the index in the "image" extra, or page 0 when it is absent; ViewPager clamps
        // an index outside the page range to the nearest valid page.
        vpPager.setCurrentItem(getIntent().getIntExtra("image",0));
        // Every callback of this listener has an empty body, so registering it leaves paging
        // unchanged.
        vpPager.addOnPageChangeListener(new EmptyPageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so a wallpaper task posted less than 4000
        // ms earlier does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

/**
 * Each page is an inflated fullpageview layout, and that view is also the key that instantiateItem
 * returns and isViewFromObject compares.
 */
public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter{
    public final ArrayList<Integer> images;
        public final Context context;

        public ImagePagerAdapter(ArrayList<Integer> images, Context context) {
            this.images = images;
            this.context = context;

        }

        /**
         * The cast requires the root of fullpageview to be a RelativeLayout; any other root type
         * would throw ClassCastException here.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        /**
         * The page count follows the list handed to the constructor; an empty list gives a pager
         * with no pages.
         */
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This holds only because instantiateItem returns the inflated view itself as its key.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The container is passed only for layout params; attachToRoot is false, so the view
            // is attached explicitly by addView further down.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view =inflater.inflate(R.layout.fullpageview,container,false);
            ImageView img = view.findViewById(R.id.photo);
            // Fetched once per page and captured, together with position, by the three button
            // tasks below.
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());

            // Every tap inflates a new alert_dialog_custom view and a new dialog, so the buttons
            // share no state between taps beyond the activity's fields.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = LayoutInflater.from(Viewpager.this).inflate(R.layout.alert_dialog_custom, null);
                    AlertDialog dialog = new AlertDialog.Builder(Viewpager.this).create();
                    dialog.setView(view);

                    View btnYes = view.findViewById(R.id.home);
                    // Home button: shows a loaded ad at once and clears the field so the same ad
                    // is not shown twice, then dismisses the dialog while the delayed task sets
                    // FLAG_SYSTEM.
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Show the interstitial ad, if one was loaded
                            if (interstitialAd != null) {
                                interstitialAd.show(Viewpager.this);
                                interstitialAd = null;
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // Taken when the field holds an ad at run time; that ad is
                                        // shown first, and the early return below happens only if
                                        // the field has been cleared by the time show() returns;
                                        // otherwise the wallpaper is set as in the else branch.
                                        if (interstitialAd != null) {
                                            interstitialAd.show(Viewpager.this);
                                            if (interstitialAd == null) {
                                                return;
                                            }
                                            // The drawable comes from ViewpagerAdapter.getImages()
                                            // at the captured position rather than from the images
                                            // field; they name the same image as long as that
                                            // method yields the same order on each call.
                                            manager.setResource(ViewpagerAdapter.getImages().get(position), WallpaperManager.FLAG_SYSTEM);
                                            Toast.makeText(Viewpager.this,"Home Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }else {
                                            manager.setResource(ViewpagerAdapter.getImages().get(position), WallpaperManager.FLAG_SYSTEM);
                                            Toast.makeText(Viewpager.this,"Home Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (IOException e) {
                                        // setResource reports failure as IOException, and this
                                        // toast is its only sign; loadingView is already hidden by
                                        // then.
                                        Toast.makeText(Viewpager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });
                    // Lock button: the same flow as the home button but with FLAG_LOCK, so only
                    // the lock screen changes.
                    view.findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (interstitialAd != null) {
                                interstitialAd.show(Viewpager.this);
                                interstitialAd = null;
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        if (interstitialAd != null) {
                                            interstitialAd.show(Viewpager.this);
                                            if (interstitialAd == null) {
                                                return;
                                            }
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_LOCK);
                                            Toast.makeText(Viewpager.this,"Lock Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }else {
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_LOCK);
                                            Toast.makeText(Viewpager.this,"Lock Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (IOException e) {
                                        Toast.makeText(Viewpager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });

                    // Both button: the same flow, calling setResource twice, first for the home
                    // screen and then for the lock screen.
                    view.findViewById(R.id.both).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (interstitialAd != null) {
                                interstitialAd.show(Viewpager.this);
                                interstitialAd = null;
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        if (interstitialAd != null) {
                                            interstitialAd.show(Viewpager.this);
                                            if (interstitialAd == null) {
                                                return;
                                            }
                                            // If the home call throws, the lock call is skipped
                                            // and only the failure toast appears.
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_SYSTEM);
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_LOCK);
                                            Toast.makeText(Viewpager.this,"Both Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }else {
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_SYSTEM);
                                            manager.setResource(ViewpagerAdapter.getImages().get(position),WallpaperManager.FLAG_LOCK);
                                            Toast.makeText(Viewpager.this,"Both Wallpaper Set",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (IOException e) {
                                        Toast.makeText(Viewpager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            dialog.dismiss();
                        }
                    });

                    // Shown only after all three listeners are attached; each listener dismisses
                    // it itself.
                    dialog.show();
                }
            });

            // Glide loads the drawable id asynchronously into the page image, tied to the
            // lifecycle of context.
            com.bumptech.glide.Glide.with(context).load(images.get(position))
                    .into(img);

            // Adding before returning keeps the displayed child and the returned key the same
            // object, which destroyItem later removes.
            container.addView(view);

            return view;
        }

    }


    /**
     * ViewPager calls transformPage for each attached page as it scrolls; position is 0 for the
     * centred page, -1 one page to the left and 1 one page to the right.
     */
    public final class ZoomPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.65f;
        private static final float MIN_ALPHA = 0.3f;

        public void transformPage(View view, float position) {
            // Pages more than one page width to the left are made fully transparent.
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Worked example: at position 0.2 the scale is max(0.65, 0.8) = 0.8 and alpha is
                // 0.8; at 0.5 the scale is held at 0.65 and alpha is 0.5; at 0.8 they are 0.65 and
                // 0.3.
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
     * Implements every ViewPager.OnPageChangeListener callback with an empty body.
     */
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
}
