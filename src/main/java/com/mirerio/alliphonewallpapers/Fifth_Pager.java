/*
 * Shows a full-screen swipeable pager of wallpaper images and lets the user apply the tapped image
 * as the home, lock or both wallpapers. onCreate fills a ViewPager with FifthPagerAdapter over
 * iphone15.getImageIds(), zooms and fades pages with FifthZoomTransformer, and opens at the index
 * passed in the "images" extra. Tapping a page's image opens a three-button dialog. Each button
 * shows the shared loading animation and posts a Runnable on the shared handler. After three
 * seconds that Runnable hides the animation and calls WallpaperManager. onDestroy clears the
 * handler, so a wallpaper change still waiting when the activity is destroyed is never applied.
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

public class Fifth_Pager extends AppCompatActivity {

    /**
     * Loading animation that each dialog button shows while its delayed wallpaper change is
     * pending; the posted Runnable hides it again.
     */
    public LottieAnimationView LottieAnimationView;
    /**
     * Created in onCreate on the main thread, so the posted Runnables run on the UI thread, where
     * they may change views and show toasts; onDestroy empties it.
     */
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_pager);

        // These lookups depend on the setContentView call above; the ids come from the
        // activity_fifth_pager layout.
        ViewPager viewPager = findViewById(R.id.vp2);
        ImageView setWallpaperButton = findViewById(R.id.setz27);

        LottieAnimationView = findViewById(R.id.loading44);
        handler = new Handler();

        // The true argument makes ViewPager draw its child pages in reverse order; the transformer
        // is applied to every attached page on each scroll step.
        viewPager.setPageTransformer(true, new FifthZoomTransformer());

        FifthPagerAdapter adapter = new FifthPagerAdapter(iphone15.getImageIds(), this);
        viewPager.setAdapter(adapter);
        int savedPosition = getIntent().getIntExtra("images", 0); // 0 is the default value if not found
        // ViewPager clamps the index into 0 to count-1, so an extra past the last image opens the
        // last page and a negative one opens the first.
        viewPager.setCurrentItem(savedPosition);

        viewPager.addOnPageChangeListener(new FifthPagerPageListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending Runnable; without this, a delayed wallpaper change could still run
        // and show a toast after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each page is a fresh fullpageview inflation. The View itself is the object returned by
     * instantiateItem and compared in isViewFromObject.
     */
    public final class FifthPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        /**
         * Drawable resource ids, one per page; getCount and the Glide load both read this list.
         */
        public final ArrayList<Integer> images;
        /**
         * The activity itself, used both for the inflater service and for Glide.
         */
        public final Context context;

        public FifthPagerAdapter(ArrayList<Integer> images, Context context) {
            this.images = images;
            this.context = context;
        }

        @Override
        public final int getCount() {
            return images.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The identity check holds because instantiateItem returns the same View it adds to the
            // container.
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false, so the view is added exactly once, by the addView
            // call below; the same View is then returned as the page key.
            View view = inflater.inflate(R.layout.fullpageview, container, false);
            ImageView imageView = view.findViewById(R.id.photo);
            // Fetched for each page from the application context; the Runnables below capture it
            // together with this page's position.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A new dialog and layout are built on every tap, so each button listener is
                    // bound to the position of the page that was tapped.
                    View dialog = LayoutInflater.from(Fifth_Pager.this).inflate(R.layout.alert_dialog_custom, null);
                    AlertDialog customDialog = new AlertDialog.Builder(Fifth_Pager.this).create();
                    customDialog.setView(dialog);
                    dialog.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {

                            // The animation stays visible for the 3000 ms delay; each tap posts
                            // its own Runnable, and the first one to run hides it.
                            LottieAnimationView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    LottieAnimationView.setVisibility(View.GONE);
                                    try {
                                        // The id is looked up again from iphone15.getImageIds() by
                                        // page position rather than read from images; this gives
                                        // the shown image only while that method returns the list
                                        // the adapter was built from.
                                        wallpaperManager.setResource(iphone15.getImageIds().get(position), WallpaperManager.FLAG_SYSTEM);
                                        // This toast shows only when setResource returned without
                                        // throwing.
                                        Toast.makeText(Fifth_Pager.this, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // This runs inside the posted Runnable, after the click
                                        // handler has returned, so the failure is reported here
                                        // in a toast.
                                        Toast.makeText(Fifth_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 3000);

                            // Dismissing right after posting closes the dialog at once, so during
                            // the delay only the loading animation is on screen.
                            customDialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            LottieAnimationView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    LottieAnimationView.setVisibility(View.GONE);
                                    try {
                                        // FLAG_LOCK changes only the lock screen wallpaper; the
                                        // home wallpaper is left as it was.
                                        wallpaperManager.setResource(iphone15.getImageIds().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Fifth_Pager.this, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Fifth_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 3000);

                            customDialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.both).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            LottieAnimationView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    LottieAnimationView.setVisibility(View.GONE);
                                    try {
                                        // These are two separate calls. If the system call throws,
                                        // the lock wallpaper stays unchanged and the failure toast appears.
                                        wallpaperManager.setResource(iphone15.getImageIds().get(position), WallpaperManager.FLAG_SYSTEM);
                                        // Runs only after the home call has returned; if this call
                                        // throws, the home wallpaper has already changed but the
                                        // failure toast is still shown.
                                        wallpaperManager.setResource(iphone15.getImageIds().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Fifth_Pager.this, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Fifth_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 3000);

                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
            });
            // Glide loads the drawable asynchronously; the click listener is already attached, so
            // a tap works even before the image appears.
            com.bumptech.glide.Glide.with(context).load(images.get(position)).into(imageView);

            // ViewPager expects instantiateItem to add the page to the container itself; the
            // returned object is only the key.
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of fullpageview to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            container.removeView((RelativeLayout) object);
        }
    }

    public final class FifthZoomTransformer implements ViewPager.PageTransformer {

        /**
         * Floor for page scale: at position 0.4, 1 - 0.4 = 0.6 is below it, so the page is drawn
         * at 0.65.
         */
        private static final float MIN_SCALE = 0.65f;
        /**
         * Floor for page alpha inside the range: at position 0.8, 1 - 0.8 = 0.2 is raised to 0.3.
         */
        private static final float MIN_ALPHA = 0.3f;

        @Override
        public final void transformPage(View page, float position) {
            float scaleFactor;
            float alpha;

            // Pages outside [-1, 1] are hidden; their scale is left untouched
            if (position < -1 || !(position <= 1)) {
                // Also reached when position is NaN, because !(position <= 1) is true for NaN.
                alpha = 0f;
            } else {
                // Scale falls linearly from 1 at the centre: position 0.2 gives 0.8, while
                // position -0.5 gives 0.5, which the floor raises to 0.65.
                scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Uses the same distance but a lower floor, so at position 0.5 the page is scaled
                // to 0.65 while its alpha is 0.5.
                alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position));
            }
            // Alpha is set on both branches; only the scale is skipped for pages outside the
            // range.
            page.setAlpha(alpha);
        }
    }
}
