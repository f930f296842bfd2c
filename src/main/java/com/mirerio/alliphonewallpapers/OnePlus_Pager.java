/*
 * Shows a swipeable full-screen gallery of the images from iphone14.getImageIds(), opened at the
 * index passed in the "images" extra. Tapping a page opens a home, lock or both chooser. A choice
 * shows a Lottie loading view and waits four seconds on the activity's handler, then hides the
 * view and writes the wallpaper. Neighbouring pages shrink and fade while swiping, and onDestroy
 * drops any write still waiting.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

public class OnePlus_Pager extends AppCompatActivity {

    /**
     * Created in onCreate on the main thread, so the delayed writes run there and can change views
     * and show toasts.
     */
    public Handler handler;

    /**
     * Shared by all pages; it is shown when a choice is made and hidden by the delayed write.
     */
    public LottieAnimationView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneplus_pager);

        ViewPager viewPager = findViewById(R.id.vp1);
        ImageView set = findViewById(R.id.setX27);
        loadingView = findViewById(R.id.loading4);

        handler = new Handler();

        // Passing true asks ViewPager to draw the pages in reverse order while the transformer
        // runs.
        viewPager.setPageTransformer(true, new ScalePageTransformer());

        ImagePagerAdapter adapter = new ImagePagerAdapter(iphone14.getImageIds(), this);
        viewPager.setAdapter(adapter);

        int selectedPosition = getIntent().getIntExtra("images", 0);
        // Called after setAdapter, because ViewPager ignores it while it has no adapter; an index
        // past the end is clamped to the last page, so 50 with 20 images opens page 19.
        viewPager.setCurrentItem(selectedPosition);

        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks keeps a delayed write from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    // Page changes need no handling
    public static final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Position is the page's offset from the centre in page widths: 0 is centred, and -1 or 1 is
     * one page away.
     */
    public class ScalePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position >= -1 && position <= 1) {

                // Scale falls with distance but never below 0.65: at 0.2 it is 0.8, and at 0.5 it
                // is held at 0.65.
                page.setScaleX(Math.max(1.0f - 0.35f, 1 - Math.abs(position)));
                page.setScaleY(Math.max(1.0f - 0.35f, 1 - Math.abs(position)));

                // Alpha follows the same curve with a floor of 0.3: 0.5 gives 0.5, and 0.9 gives
                // 0.3.
                page.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));

            } else {
                // Pages more than one page width away are made fully transparent.
                page.setAlpha(0.0f);
            }
        }
    }

    /**
     * Builds each page on demand and uses the page view itself as the key object.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public final ArrayList<Integer> imageIds;
        public final Context context;

        public ImagePagerAdapter(ArrayList<Integer> imageIds, Context context) {
            this.imageIds = imageIds;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page view as its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.fullpageview, container, false);
            ImageView imageView = view.findViewById(R.id.photo);
            // The listeners and runnables below capture this manager and the final position, so
            // each page writes the index it was built for.
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new chooser dialog is built on each tap.
                    final View dialogView = LayoutInflater.from(OnePlus_Pager.this).inflate(R.layout.alert_dialog_custom, null);
                    AlertDialog alertDialog = new AlertDialog
                            .Builder(OnePlus_Pager.this)
                            .create();
                    alertDialog.setView(dialogView);

                    final View home = dialogView.findViewById(R.id.home);
                    home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.setVisibility(View.VISIBLE);
                            // The four-second delay keeps the loading view up before the write;
                            // the chooser closes as soon as the task is posted.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // The id is taken from iphone14.getImageIds() when the
                                        // timer fires, while the picture shown comes from imageIds.
                                        wallpaperManager.setResource(iphone14.getImageIds().get(position), WallpaperManager.FLAG_SYSTEM);
                                        Toast.makeText(OnePlus_Pager.this,"Home Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // A failed write shows a toast instead of the success
                                        // toast.
                                        Toast.makeText(OnePlus_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            alertDialog.dismiss();
                        }
                    });

                    final View lockscreen = dialogView.findViewById(R.id.lock);
                    lockscreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // FLAG_LOCK changes only the lock screen wallpaper.
                                        wallpaperManager.setResource(iphone14.getImageIds().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(OnePlus_Pager.this,"Lock Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(OnePlus_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            alertDialog.dismiss();
                        }
                    });

                    final View both = dialogView.findViewById(R.id.both);
                    both.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // Home is written first; an IOException there skips the
                                        // lock write and shows the failure toast.
                                        wallpaperManager.setResource(iphone14.getImageIds().get(position), WallpaperManager.FLAG_SYSTEM);
                                        wallpaperManager.setResource(iphone14.getImageIds().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(OnePlus_Pager.this,"Both Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(OnePlus_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            });
            // Glide loads the resource id from this adapter's list into the page asynchronously.
            Glide.with(context).load(imageIds.get(position)).into(imageView);
            // The page is added to the container before it is returned as its key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root view of fullpageview to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }
}
