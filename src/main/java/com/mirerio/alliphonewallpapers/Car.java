/*
 * Shows a three-column grid of thirteen car drawables, and tapping a cell passes the adapter and
 * position to PagerClickListener. getResourceIds builds the id list afresh on each call, and its
 * order fixes the position of each image.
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

import androidx.appcompat.app.AppCompatActivity;
import app.wallpapers.ui.PagerClickListener;

import java.util.ArrayList;

public class Car extends AppCompatActivity {
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        // dailyRecycler must exist in activity_car, or findViewById returns null and setAdapter
        // fails.
        recyclerView = findViewById(R.id.dailyRecycler);
        CarImageAdapter adapter = new CarImageAdapter(this, getResourceIds());
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    // adapter class
    public static final class CarImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * context is used only for Glide loads. items only supplies the count, while images are
         * taken from getResourceIds by position, so both lists must keep the same length.
         */
        public Context context;
        public ArrayList<?> items;

        public static final class CarImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public CarImageHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.mashi);
            }
        }

        public CarImageAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * One view type per position means holders are never shared between positions, and
         * RecyclerView creates one holder per row.
         */
        @Override
        public int getItemViewType(int p) {
            return p;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false);
            return new CarImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Glide loads the drawable asynchronously into the cell's image view.
            com.bumptech.glide.Glide.with(context).load(getResourceIds().get(position)).into(((CarImageHolder) holder).imageView);
            // Each bind attaches a new listener carrying the current position in place of the
            // previous one.
            holder.itemView.setOnClickListener(new PagerClickListener(CarImageAdapter.this, position, 0));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    /**
     * Reordering this list changes which image each grid position shows and passes on when tapped.
     */
    public static ArrayList<Integer> getResourceIds() {
        ArrayList<Integer> thumbnails = new ArrayList<>();
        thumbnails.add(R.drawable.c36);
        thumbnails.add(R.drawable.c37);
        thumbnails.add(R.drawable.c38);
        thumbnails.add(R.drawable.c39);
        thumbnails.add(R.drawable.c40);
        thumbnails.add(R.drawable.c41);
        thumbnails.add(R.drawable.c42);
        thumbnails.add(R.drawable.c43);
        thumbnails.add(R.drawable.c44);
        thumbnails.add(R.drawable.c45);
        thumbnails.add(R.drawable.c46);
        thumbnails.add(R.drawable.c47);
        thumbnails.add(R.drawable.c48);
        return thumbnails;
    }
}
