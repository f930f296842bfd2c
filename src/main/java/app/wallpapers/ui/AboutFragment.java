/*
 * Builds the about screen and wires four images to outside actions: opening a web page, opening a
 * developer listing, sharing the app's store link, and opening the app's store page. Each click
 * handler builds an implicit Intent and passes it to the fragment's startActivity, so the system
 * chooses the app that handles it. The fragment keeps no state between clicks; everything is set
 * up once in onCreateView.
 */
package app.wallpapers.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mirerio.alliphonewallpapers.R;

public class AboutFragment extends Fragment {



    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ImageView terms=view.findViewById(R.id.imageView4);
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI is normally handled by a browser; the null second
                // argument means no launch options.
                Uri myUri = Uri.parse("https://sites.google.com/view/example-studio/home");
                Intent newIntent = new Intent(Intent.ACTION_VIEW,myUri);
                startActivity(newIntent,null);

            }
        });
        ImageView morAps=view.findViewById(R.id.imageView2);
        morAps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The listing address is set with setData after construction; the result is the
                // same as passing the URI to the constructor as the handler above does.
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id= Example Studio"));
                startActivity(i,null);
            }
        });
        ImageView shareimg=view.findViewById(R.id.imageView1);
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Body is sent as EXTRA_SUBJECT and Sub, the store link, as EXTRA_TEXT, which most
                // share targets show as the message body.
                String Body = "All iphone Wallpaper";
                String Sub = "https://play.google.com/store/apps/details?id=com.example.wallpapers";
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(Intent.EXTRA_SUBJECT, Body);
                myIntent.putExtra(Intent.EXTRA_TEXT, Sub);
                // createChooser makes the system ask which app to share with on every tap instead
                // of reusing a remembered default.
                startActivity(Intent.createChooser(myIntent,"Share via"),null);
            }
        });

        ImageView ratingImg=view.findViewById(R.id.imageView3);
        ratingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme resolves only when a store app is installed; with none,
                // startActivity throws ActivityNotFoundException, which is caught below and shown
                // as a short toast instead of crashing.
                Uri uri = Uri.parse("market://details?id=com.example.wallpapers");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket,null);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "unable to find", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only forwards to the superclass; the fragment reads no arguments or saved state.
        super.onCreate(savedInstanceState);
    }

}
