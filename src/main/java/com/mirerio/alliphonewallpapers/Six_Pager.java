/*
 * Shows the wallpapers from Sixfive.getWallpaperIds in a swipeable ViewPager, opened at the
 * position passed in the "images" intent extra. ImageSlideAdapter builds each page, loads its
 * image with Glide and, when the image is tapped, opens a dialog with home, lock and both buttons.
 * Each button shows the loading animation and posts a runnable on the shared handler. After 4000
 * ms that runnable hides the animation, sets the wallpaper through WallpaperManager for the chosen
 * targets and reports the result in a toast. onDestroy clears the handler, so these delayed
 * runnables cannot run after the activity is gone. ZoomPageTransformer shrinks and fades pages as
 * they move away from the centre.
 */
package com.mirerio.alliphonewallpapers;

import android.annotation.SuppressLint;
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class Six_Pager extends AppCompatActivity {


    /**
     * Made visible by any dialog button and hidden again by the delayed runnable that the button
     * posts.
     */
    public LottieAnimationView loadingAnimation;
    /**
     * Every delayed wallpaper runnable is posted on this one handler, so onDestroy can cancel all
     * of them with a single call.
     */
    public Handler handler;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_six_pager);


    ViewPager vp = findViewById(R.id.vp7);
    ImageView set2 = findViewById(R.id.setbeauti);
    loadingAnimation = findViewById(R.id.loading3);
    // The no-argument Handler binds to the looper of the calling thread, which in onCreate is the
    // main thread, so the posted runnables can touch views.
    handler = new Handler();


    // With true, the ViewPager draws pages in reverse order while the transformer scales and fades
    // them.
    vp.setPageTransformer(true, new ZoomPageTransformer());

    ArrayList<Integer> images3 = Sixfive.getWallpaperIds();

    ImageSlideAdapter imageSlideAdapter = new ImageSlideAdapter(images3,this);

    vp.setAdapter(imageSlideAdapter);

    // Defaults to 0, so the pager opens on the first wallpaper when the extra is absent; ViewPager
    // clamps out-of-range positions into the adapter's range.
    int clickedImagePosition = getIntent().getIntExtra("images", 0);
    // This must come after setAdapter, because ViewPager ignores setCurrentItem while it has no
    // adapter.
    vp.setCurrentItem(clickedImagePosition);
    vp.addOnPageChangeListener(new SixPagerPageListener());

}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so a wallpaper still waiting out its 4000
        // ms delay is not set and shows no toast.
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Non-static inner class, so its click handlers can reach the activity's loadingAnimation,
     * handler and getApplicationContext.
     */
    public final class ImageSlideAdapter extends PagerAdapter {

        public final Context context;
        public final ArrayList<Integer> images;

        public ImageSlideAdapter(ArrayList<Integer> images3, Context context) {
            this.context = context;
            this.images =images3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with attachToRoot false and added to the container explicitly
            // further down.
            View view = layoutInflater.inflate(R.layout.fullpageview, container,false);

            ImageView photo = view.findViewById(R.id.photo);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            // Each page gets its own listener, and the listener captures the page's position for
            // the wallpaper runnables.
            photo.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(Six_Pager.this);
                    // Inflated without a parent, because the dialog, not a view hierarchy, hosts
                    // this view.
                    View dialogView = inflater.inflate(R.layout.alert_dialog_custom, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(Six_Pager.this);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setView(dialogView);

                    // Set click listeners for dialog buttons
                    View home = dialogView.findViewById(R.id.home);
                    home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingAnimation.setVisibility(View.VISIBLE);
                            // setResource runs only after the 4000 ms delay on the main thread, so
                            // the animation stays visible for a fixed four seconds whatever the
                            // decode takes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingAnimation.setVisibility(View.GONE);
                                    try {
                                        // The id is looked up again in a fresh Sixfive list rather
                                        // than the adapter's images; both are built the same way,
                                        // so position 0 gives R.drawable.sf1 in either.
                                        wallpaperManager.setResource(Sixfive.getWallpaperIds().get(position),WallpaperManager.FLAG_SYSTEM);
                                        Toast.makeText(Six_Pager.this, "Home Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // setResource declares IOException, and it is reported
                                        // in a toast.
                                        Toast.makeText(Six_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            // The dialog closes right away, while the animation keeps running
                            // until the posted runnable fires.
                            alertDialog.dismiss();
                        }
                    });

                    View lock = dialogView.findViewById(R.id.lock);
                    lock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingAnimation.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingAnimation.setVisibility(View.GONE);
                                    try {
                                        // FLAG_LOCK changes only the lock-screen wallpaper.
                                        wallpaperManager.setResource(Sixfive.getWallpaperIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Six_Pager.this, "Lock Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Six_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            alertDialog.dismiss();
                        }
                    });

                    View both = dialogView.findViewById(R.id.both);
                    both.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingAnimation.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingAnimation.setVisibility(View.GONE);
                                    try {
                                        // These are two separate calls. If the lock call throws,
                                        // the home wallpaper has already changed even though the
                                        // toast reads "Wallpaper Not Set".
                                        wallpaperManager.setResource(Sixfive.getWallpaperIds().get(position),WallpaperManager.FLAG_SYSTEM);
                                        wallpaperManager.setResource(Sixfive.getWallpaperIds().get(position),WallpaperManager.FLAG_LOCK);
                                        Toast.makeText(Six_Pager.this, "Both Wallpaper Set",Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(Six_Pager.this, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },4000);
                            alertDialog.dismiss();
                        }
                    });

                    // The dialog is shown only after all three buttons have their listeners.
                    alertDialog.show();
                }
            });

            // Glide loads the drawable resource id asynchronously into the page's ImageView.
            com.bumptech.glide.Glide.with(context).load(images.get(position)).into(photo);
            // Needed because the inflate call did not attach the view; instantiateItem must add
            // the page itself.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of fullpageview to be a RelativeLayout; otherwise it
            // throws ClassCastException.
            container.removeView((RelativeLayout)object);
        }

        @Override
        public int getCount() {
            // The page count is the list size, which is 17 for the list from Sixfive.
            return images.size();
        }
    }

    public final class ZoomPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            // position is the page's offset from the centre in page widths: 0 is centred, and -1
            // or 1 is one full page to the side.
            if (position >= -1 && position <= 1) {
                float minScale = 0.65f; // Adjust the minimum scale value to control the reduction
                // Example: at position 0.2 the scale is max(0.65, 0.8) = 0.8; at 0.5 it is
                // max(0.65, 0.5) = 0.65.
                float scale = Math.max(minScale, 1 - Math.abs(position));

                view.setScaleX(scale);
                view.setScaleY(scale);

                float alphaRange = 0.3f; // Adjust the alpha range value to control the fade effect
                // Example: at position 0.5 the alpha is 0.5; at 0.9 it is max(0.3, 0.1) = 0.3, so
                // visible pages never fall below 30% opacity.
                view.setAlpha(Math.max(alphaRange, 1 - Math.abs(position)));
            } else {
                // Pages outside the visible range are hidden
                view.setAlpha(0f);
            }
        }
    }


}
