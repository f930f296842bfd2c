/*
 * Full-screen pager over Abstract's images that sets the tapped image as the home wallpaper, the
 * lock wallpaper, or both. The starting page comes from the Pics intent extra and defaults to 0.
 * Each wallpaper choice shows a loading animation and posts the work on handler with a 4000 ms
 * delay, and onDestroy clears that handler. Pages zoom and fade as they scroll, through
 * ZoomPageTransformer.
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
import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class Abstract_Pager extends AppCompatActivity {

    /**
     * Shared by every page's dialog actions: it is shown when a choice is made and hidden when the
     * delayed work runs.
     */
    public LottieAnimationView loadingView;
    /**
     * Created in onCreate, so it posts to the main thread's looper; all delayed wallpaper work is
     * queued here so that onDestroy can drop it.
     */
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_pager);
        ViewPager viewPager = findViewById(R.id.vp4);
        ImageView setButton = findViewById(R.id.setbeauti);
        loadingView = findViewById(R.id.loading9);
        handler = new Handler();
        // Passing true draws the pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        ArrayList<Integer> images = Abstract.getResourceIds();
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(images,this);
        viewPager.setAdapter(adapter);
        // Without the Pics extra, the pager opens at the first image.
        int selectedImage = getIntent().getIntExtra("Pics", 0);
        viewPager.setCurrentItem(selectedImage);
        viewPager.addOnPageChangeListener(new EmptyPageListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued wallpaper change is
        // dropped if the activity ends within the 4000 ms delay.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each page is one inflated fullpageview, and that view is also the key object ViewPager
     * tracks, compared by identity in isViewFromObject.
     */
    public final class WallpaperPagerAdapter extends PagerAdapter {
        public final ArrayList<Integer> images;
        public final Context context;
        public WallpaperPagerAdapter(ArrayList<Integer> images, Context context) {
            this.images = images;
            this.context = context;
        }
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.fullpageview, container, false);
            ImageView photo = view.findViewById(R.id.photo);
            // Fetched once per page through the application context; the delayed actions below
            // capture it along with the page position.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a fresh dialog, and the home, lock and both views must exist
                    // in alert_dialog_custom.
                    View view_ = LayoutInflater.from(Abstract_Pager.this).inflate(R.layout.alert_dialog_custom, null);

                    final AlertDialog alertdialog = new AlertDialog.Builder(Abstract_Pager.this).create();
                    alertdialog.setView(view_);
                    View home, lock, both;
                    home = view_.findViewById(R.id.home);
                    lock = view_.findViewById(R.id.lock);
                    both = view_.findViewById(R.id.both);
                    home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes right away, but the wallpaper is set only after
                            // the 4000 ms delay, and the loading animation stays visible until
                            // then.
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // position is the page index captured at instantiation,
                                        // and FLAG_SYSTEM sets only the home screen. An
                                        // IOException is reported in a toast.
                                        wallpaperManager.setResource(Abstract.getResourceIds().get(position), WallpaperManager.FLAG_SYSTEM);
                                        Toast.makeText(Abstract_Pager.this, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();

                                    } catch (IOException e) {
                                        Toast.makeText(Abstract_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }, 4000);
                            alertdialog.dismiss();
                        }
                    });
                    lock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // FLAG_LOCK targets only the lock screen; the rest mirrors
                                        // the home action.
                                        wallpaperManager.setResource(Abstract.getResourceIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Abstract_Pager.this, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Abstract_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            alertdialog.dismiss();
                        }
                    });
                    both.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // Home is set first. If it throws, lock is skipped; if
                                        // lock throws, the home change stays while the toast
                                        // reports failure.
                                        wallpaperManager.setResource(Abstract.getResourceIds().get(position),WallpaperManager.FLAG_SYSTEM);
                                        wallpaperManager.setResource(Abstract.getResourceIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Abstract_Pager.this, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Abstract_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            alertdialog.dismiss();
                        }
                    });
                    alertdialog.show();
                }
            });
            // The page image is loaded from the adapter's own list, while the wallpaper actions
            // read getResourceIds; both lists come from Abstract.getResourceIds.
            com.bumptech.glide.Glide.with(context).load(images.get(position)).into(photo);
            // The page must be attached to the container before it is returned as its key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires fullpageview's root to be a RelativeLayout.
            RelativeLayout view = (RelativeLayout) object;
            container.removeView(view);
        }
    }

    public final class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The position is the page's offset from the center in page widths, so anything beyond
            // one width away on either side is hidden.
            if (position < -1)  {
                page.setAlpha(0);
            }
            else if (position <= 1){
                // Scale and alpha fall with distance but have floors. At position 0.5 the scale is
                // max(0.65, 0.5) = 0.65 and the alpha is 0.5; at 0.9 the alpha is max(0.3, 0.1) =
                // 0.3.
                page.setScaleX(Math.max(0.65f,1-Math.abs(position)));
                page.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
                page.setAlpha(Math.max(0.3f,1-Math.abs(position)));
            }
            else {
                page.setAlpha(0);
            }
        }
    }
}
