/*
 * Shows the iphone 16 images in a three-column grid; its own ImageAdapter turns a tap into an
 * Intent for ImageFullscreenActivity instead of a pager listener.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.ui.ImageGridAdapter;

import java.util.ArrayList;

/**
 * Grid of the iphone 16 wallpapers. It has no pager: a tap opens the image in
 * ImageFullscreenActivity.
 */
public class iphone16 extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * Builds a new list on every call; the adapter keeps the list it was given at creation.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.sx1);
        images.add(R.drawable.sx2);
        images.add(R.drawable.sx3);
        images.add(R.drawable.sx4);
        images.add(R.drawable.sx5);
        images.add(R.drawable.sx6);
        images.add(R.drawable.sx7);
        images.add(R.drawable.sx8);
        return images;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first, or findViewById finds no iphone16Recycler and returns
        // null.
        setContentView(R.layout.activity_iphone16);
        recyclerView = findViewById(R.id.iphone16Recycler);
        recyclerView.setAdapter(new ImageAdapter(this, getImageIds()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public static final class ImageAdapter extends ImageGridAdapter {
        public ImageAdapter(Context context, ArrayList<Integer> images) {
            super(context, images);
        }

        @Override
        public View.OnClickListener createClickListener(int position) {
            // The drawable id is read once, at bind time, and captured, so the Intent carries that
            // id under the key imageResId rather than a position.
            final int resId = images.get(position);
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImageFullscreenActivity.class);
                    intent.putExtra("imageResId", resId);
                    // context is the activity passed in onCreate, so startActivity needs no
                    // new-task flag.
                    context.startActivity(intent);
                }
            };
        }
    }
}
