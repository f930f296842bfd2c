/*
 * Shows a screen of ten category cards and seven featured images. Each card shows one shared
 * loading dialog, then after a one-second delay posted on a shared Handler dismisses it and slides
 * into a category activity. Each image opens ImageFullscreenActivity at once for a fixed drawable
 * through openFullscreen. Views and the handler are fields set in onCreateView; onDestroyView
 * drops pending posts so a delayed launch cannot run once the view is gone.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Abstract;
import com.mirerio.alliphonewallpapers.Car;
import com.mirerio.alliphonewallpapers.Colored;
import com.mirerio.alliphonewallpapers.Eightseven;
import com.mirerio.alliphonewallpapers.Fourthree;
import com.mirerio.alliphonewallpapers.ImageFullscreenActivity;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.Sixfive;
import com.mirerio.alliphonewallpapers.Xs;
import com.mirerio.alliphonewallpapers.iphone14;
import com.mirerio.alliphonewallpapers.iphone15;
import com.mirerio.alliphonewallpapers.iphone16;

public class FavouriteFragment extends Fragment {
    /**
     * Null until onCreateView runs; there card n is bound to id cardVn and image n to imgn.
     */
    public CardView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10;
    public ImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Created in onCreateView and shared by all ten card listeners, so onDestroyView can cancel
     * any launch still waiting in one call.
     */
    public Handler handler;

    /**
     * Static helper that takes the fragment explicitly; it sends the drawable resource id under
     * "imageResId", which ImageFullscreenActivity must read with the same key. The fragment must
     * be attached, because getContext() supplies the Intent's context.
     */
    public static void openFullscreen(FavouriteFragment favouriteFragment, int drawableResId) {
        Intent intent = new Intent(favouriteFragment.getContext(), ImageFullscreenActivity.class);
        intent.putExtra("imageResId", drawableResId);
        favouriteFragment.startActivity(intent, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        card1 = view.findViewById(R.id.cardV1);
        card2 = view.findViewById(R.id.cardV2);
        card3 = view.findViewById(R.id.cardV3);
        card4 = view.findViewById(R.id.cardV4);
        card5 = view.findViewById(R.id.cardV5);
        card6 = view.findViewById(R.id.cardV6);
        card7 = view.findViewById(R.id.cardV7);
        card8 = view.findViewById(R.id.cardV8);
        card9 = view.findViewById(R.id.cardV9);
        card10 = view.findViewById(R.id.cardV10);
        image1 = view.findViewById(R.id.img1);
        image2 = view.findViewById(R.id.img2);
        image3 = view.findViewById(R.id.img3);
        image4 = view.findViewById(R.id.img4);
        image5 = view.findViewById(R.id.img5);
        image6 = view.findViewById(R.id.img6);
        image7 = view.findViewById(R.id.img7);

        // A single dialog instance, built with the fragment's context at view creation, is reused
        // by every card.
        final LoadingDialog dialog = new LoadingDialog(getContext());

        // A transparent window background leaves only the dialog's own layout visible, without the
        // default window frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the posted runnables run on the UI thread where the dialog and startActivity are
        // used.
        handler = new Handler();

        // Card-to-activity mapping: card1 iphone14, card2 Colored, card3 Car, card4 Abstract,
        // card5 Xs, card6 Eightseven, card7 Sixfive, card8 Fourthree, card9 iphone15, card10
        // iphone16.
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shown at once so the tap gets feedback; the runnable posted below dismisses it
                // before the launch, so it is visible for about the 1000 ms delay.
                dialog.show();
                // The runnable is queued to run 1000 ms later; if the view is destroyed first,
                // onDestroyView removes it and neither the dismiss nor the launch happens.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Dismissed before startActivity so the dialog is no longer showing when
                        // the user comes back to this screen.
                        dialog.dismiss();

                        // getContext() is read when the runnable runs, one second after the tap,
                        // not at click time.
                        Intent intent = new Intent(getContext(), iphone14.class);
                        // The new screen slides in from the right while this one slides out to the
                        // left; every card uses the same pair.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });

        // Same show, wait, dismiss, launch sequence as card1; only the target activity differs,
        // here and for cards 3 to 10.
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Colored.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Car.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });

        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Abstract.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });

        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Xs.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Eightseven.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });
        card7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Sixfive.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });
        card8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), Fourthree.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });
        card9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), iphone15.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });

        card10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), iphone16.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }, 1000);
            }
        });

        // Image listeners skip the dialog and the delay. image1 to image5 open c36 to c40, image6
        // opens a61, and image7 opens a62.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.c36);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.c37);
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.c38);
            }
        });

        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.c39);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.c40);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.a61);
            }
        });

        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreen(FavouriteFragment.this, R.drawable.a62);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on this handler, so card
        // launches queued in the last second do not call getContext() or startActivity after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only forwards to the superclass; no arguments or saved state are read.
        super.onCreate(savedInstanceState);
    }

}
