/*
 * Full-screen pager over TrendAdapter.getTrendImages, opened at the "image" intent extra. Unlike
 * Six_Pager, its pages do not handle taps. A single wallpaperView outside the pages carries the
 * click listener, and TrendPageListener rebuilds that listener for each selected index. onCreate
 * calls onPageSelected once itself because the listener is added after the initial item is set.
 * The activity can also load an interstitial ad into a field, which is left null when loading
 * fails, and its handler is cleared in onDestroy.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

import app.wallpapers.ui.LoadingDialog;
import app.wallpapers.ui.TrendAdapter;

public class Trend_Pager extends AppCompatActivity {

    public ImageView wallpaperView;
    /**
     * Null until a load succeeds and null again after a failed load, so code that shows it must
     * check for null first.
     */
    public InterstitialAd interstitialAd;
    public Handler handler;

    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the field is set later, in one of the two callbacks.
        InterstitialAd.load(this, getString(R.string.inter_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError e) {
                // A failure also drops any ad stored by an earlier load.
                interstitialAd = null;
            }

        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_pager);

        ViewPager vpTrend = findViewById(R.id.vpTrend);
        // This view's click listener is set by TrendPageListener.onPageSelected, for the opened page
        // and again on each page change.
        wallpaperView = findViewById(R.id.setviewTrend);
        handler = new Handler();

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        // Clearing the window background leaves only the dialog's own layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Uses reverse drawing order, as in Six_Pager.
        vpTrend.setPageTransformer(true, new TrendZoomPageTransformer());


        ArrayList<Integer> trendImages = TrendAdapter.getTrendImages();

        TrendImageAdapter trendImageAdapter = new TrendImageAdapter(trendImages,this);

        vpTrend.setAdapter(trendImageAdapter);
        // This key is "image", not the "images" that Six_Pager reads; it defaults to the first
        // trend image.
        int selectedPosition = getIntent().getIntExtra("image",0);
        // Called after setAdapter, which ViewPager requires before it accepts a current item.
        vpTrend.setCurrentItem(selectedPosition);

        TrendPageListener trendPageListener = new TrendPageListener(this,loadingDialog);
        vpTrend.addOnPageChangeListener(trendPageListener);
        // Without this call wallpaperView would have no listener until the first swipe. It passes
        // the raw extra, even where ViewPager clamped the displayed item.
        trendPageListener.onPageSelected(selectedPosition);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending callback on this activity's handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Pages only display an image; any wallpaper action goes through wallpaperView.
     */
    public class TrendImageAdapter extends PagerAdapter {
        public final ArrayList<Integer> images;
        public final Context context;

        public TrendImageAdapter(ArrayList<Integer> trendImages, Context context) {
            this.images = trendImages;
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages use the view itself as the key object, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated unattached; the page is added to the container explicitly below.
            View view = layoutInflater.inflate(R.layout.fullpageview, container,false);

            ImageView photo = view.findViewById(R.id.photo);

            // Glide loads the drawable resource id asynchronously into the page's ImageView.
            com.bumptech.glide.Glide.with(context).load(images.get(position)).into(photo);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Requires the root of fullpageview to be a RelativeLayout; otherwise the cast throws
            // ClassCastException.
            container.removeView((RelativeLayout)object);
        }
    }

    public final class TrendZoomPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            // position is the page's offset from the centre in page widths; pages beyond one width
            // are hidden by the else branch.
            if (position >= -1 && position <= 1) {
                float minScale = 0.65f; // Adjust the minimum scale value to control the reduction
                // Example: at position -0.3 the scale is max(0.65, 0.7) = 0.7; at -0.6 it is held
                // at 0.65.
                float scale = Math.max(minScale, 1 - Math.abs(position));

                view.setScaleX(scale);
                view.setScaleY(scale);

                float alphaRange = 0.3f; // Adjust the alpha range value to control the fade effect
                // Example: at position -0.3 the alpha is 0.7; at -0.8 it is max(0.3, 0.2) = 0.3.
                view.setAlpha(Math.max(alphaRange, 1 - Math.abs(position)));
            } else {
                // Pages outside the visible range are hidden
                view.setAlpha(0f);
            }
        }
    }

}
