/*
 * Displays the twelve drawables of Eightseven.getWallpapers() as full-screen pages, opening at the
 * index carried by the "images" intent extra. Tapping a page brings up a dialog whose home, lock
 * and both buttons reveal the loading animation and post a WallpaperManager call to the shared
 * handler for 4000 ms later. onDestroy drops anything still queued on that handler, and
 * EightPageTransformer scales and fades pages while they move.
 */
package com.mirerio.alliphonewallpapers;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

public class Eight_Pager extends AppCompatActivity {

    /**
     * Made visible by any of the three wallpaper buttons and hidden by the posted runnable just
     * before the wallpaper is set.
     */
    public LottieAnimationView loadingView;
    /**
     * Created in onCreate on the main thread, so its runnables run on the main thread; all pages'
     * buttons post to it and onDestroy clears it.
     */
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight_pager);

        ViewPager eight_pager = findViewById(R.id.vp6);
        ImageView set = findViewById(R.id.setbeauti);

        loadingView = findViewById(R.id.loading6);
        handler = new Handler();

        // With true the pager draws pages in reverse order while this transformer scales and fades
        // them.
        eight_pager.setPageTransformer(true, new EightPageTransformer());

        // Eightseven.getWallpapers() returns the same ids in the same order each call, so this
        // list and the buttons' later lookups match by position.
        EightPagerAdapter eightPagerAdapter = new EightPagerAdapter(Eightseven.getWallpapers(), Eight_Pager.this);
        eight_pager.setAdapter(eightPagerAdapter);

        Intent intent = getIntent();
        // Placed after setAdapter because no page can be selected before the adapter exists;
        // without an "images" extra the first page opens.
        eight_pager.setCurrentItem(intent.getIntExtra("images", 0));

        // None of this listener's callbacks do anything, so page changes add no behaviour.
        eight_pager.addOnPageChangeListener(new EightPagerListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token clears every pending runnable, so a wallpaper call still inside its 4000
        // ms delay never runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Supplies one page per drawable id; the inflated page view is both what is added to the pager
     * and the key ViewPager passes back.
     */
    public final class EightPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private final Context context;
        private final ArrayList<Integer> photoIds;

        public EightPagerAdapter(ArrayList<Integer> photoIds, Context context) {
            this.photoIds = photoIds;
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the inflated page itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Reverses the addView from instantiateItem; the cast assumes the fullpageview layout
            // has a RelativeLayout root.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = mLayoutInflater.inflate(R.layout.fullpageview, container, false);
            ImageView photo = itemView.findViewById(R.id.photo);
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            // Every tap creates a new dialog from alert_dialog_custom and wires its home, lock and
            // both views before showing it.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View view = LayoutInflater.from(Eight_Pager.this).inflate(R.layout.alert_dialog_custom, null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(Eight_Pager.this).create();
                    alertDialog.setView(view);
                    view.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            // position is fixed when the page is instantiated, so the runnable
                            // applies the tapped page's drawable whatever page is visible when it
                            // fires.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        wallpaperManager.setResource(Eightseven.getWallpapers().get(position), WallpaperManager.FLAG_SYSTEM);
                                        Toast.makeText(Eight_Pager.this, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // A failed set shows a toast instead of the success
                                        // toast.
                                        Toast.makeText(Eight_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            // postDelayed does not block, so the dialog is dismissed at once and
                            // the loading animation alone covers the delay.
                            alertDialog.dismiss();
                        }
                    });
                    // Mirrors the home flow, with FLAG_LOCK so only the lock screen wallpaper
                    // changes.
                    view.findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        wallpaperManager.setResource(Eightseven.getWallpapers().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Eight_Pager.this, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();

                                    } catch (IOException e) {
                                        Toast.makeText(Eight_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            alertDialog.dismiss();
                        }
                    });

                    view.findViewById(R.id.both).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    try {
                                        // One call per flag; if the home call throws IOException,
                                        // the lock call never runs and the failure toast replaces
                                        // the success one.
                                        wallpaperManager.setResource(Eightseven.getWallpapers().get(position), WallpaperManager.FLAG_SYSTEM);
                                        wallpaperManager.setResource(Eightseven.getWallpapers().get(position), WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Eight_Pager.this, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Eight_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 4000);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
            // Glide fetches this position's drawable into the page image asynchronously.
            Glide.with(context).load(photoIds.get(position)).into(photo);
            container.addView(itemView);

            return itemView;
        }
    }

    // Shrinks and fades pages as they move away from the centre.
    public final class EightPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float alphaFactor;

            if (position >= -1.0f && position <= 1.0f) {
                // Floors are 0.65 for scale and 0.3 for alpha: position 0.2 gives 0.8 for both,
                // 0.5 gives scale 0.65 with alpha 0.5, and 0.8 gives scale 0.65 with alpha 0.3.
                float scaleFactor = Math.max(0.65f, 1f - Math.abs(position));
                alphaFactor = Math.max(0.3f, 1f - Math.abs(position));

                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else {
                // Pages beyond one width become fully transparent and retain their previous scale.
                alphaFactor = 0f;
            }

            page.setAlpha(alphaFactor);
        }
    }

}
