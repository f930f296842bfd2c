/*
 * Shows the seventeen drawables from getImageIds() as a three-column grid of thumbnails. onCreate
 * hands that list to ImageAdapter, which inflates recycle_img cells and loads each image with
 * Glide. Each cell gets an EightsevenXsClickListener built from the adapter, the position and 1.
 * getImageIds() is static and builds a new list on each call, so other screens can take the same
 * ids in the same order.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.ui.EightsevenXsClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Xs extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs);
        recyclerView = findViewById(R.id.Xs);

        ImageAdapter adapter = new ImageAdapter(this, getImageIds());
        recyclerView.setAdapter(adapter);
        // Three columns: the 17 images fill five full rows and a sixth row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Returns a new list on every call, always holding the ids x1 to x17 in that order, so an
     * index means the same drawable wherever it is used.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.drawable.x1);
        imageIds.add(R.drawable.x2);
        imageIds.add(R.drawable.x3);
        imageIds.add(R.drawable.x4);
        imageIds.add(R.drawable.x5);
        imageIds.add(R.drawable.x6);
        imageIds.add(R.drawable.x7);
        imageIds.add(R.drawable.x8);
        imageIds.add(R.drawable.x9);
        imageIds.add(R.drawable.x10);
        imageIds.add(R.drawable.x11);
        imageIds.add(R.drawable.x12);
        imageIds.add(R.drawable.x13);
        imageIds.add(R.drawable.x14);
        imageIds.add(R.drawable.x15);
        imageIds.add(R.drawable.x16);
        imageIds.add(R.drawable.x17);
        return imageIds;
    }


    public static final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;

        public ArrayList<?>images;
        public ImageAdapter(Context context, ArrayList<?> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_img, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The image comes from a fresh getImageIds() by position, while getItemCount() counts
            // the images field. The two agree only when the adapter is given getImageIds(), as in
            // onCreate.
            com.bumptech.glide.Glide.with(context).load(Xs.getImageIds().get(position)).into(((ImageViewHolder) holder).imageView);
            // Clicks go to EightsevenXsClickListener, which receives this adapter, the bound
            // position and the value 1.
            holder.itemView.setOnClickListener(new EightsevenXsClickListener(this,position,1));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * Giving every position its own view type means a holder is only reused for the same
         * position, so cells are not shared between positions.
         */
        public int getItemViewType(int position) {
            return position;
        }

        public static final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                // Requires recycle_img to contain an ImageView with the id mashi.
                imageView = view.findViewById(R.id.mashi);
            }

        }
    }

}
