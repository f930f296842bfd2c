/*
 * Shows the wallpaper drawables in a three-column RecyclerView grid. getWallpaperIds is the shared
 * list of ids: this grid uses it, and so do Six_Pager's pages and its wallpaper setting, so a grid
 * position and a pager position name the same image. ImageGridAdapter loads each cell with Glide
 * and gives the cell a PagerClickListener that carries its position.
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

import java.util.ArrayList;

import app.wallpapers.ui.PagerClickListener;

public class Sixfive extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * Builds a new 17-entry list on each call. Its order defines positions; sf16 is not in the
     * list, so position 15 is sf17.
     */
    public static ArrayList<Integer> getWallpaperIds() {
        ArrayList<Integer> wallpaperIds = new ArrayList<>();
        wallpaperIds.add(R.drawable.sf1);
        wallpaperIds.add(R.drawable.sf2);
        wallpaperIds.add(R.drawable.sf3);
        wallpaperIds.add(R.drawable.sf4);
        wallpaperIds.add(R.drawable.sf5);
        wallpaperIds.add(R.drawable.sf6);
        wallpaperIds.add(R.drawable.sf7);
        wallpaperIds.add(R.drawable.sf8);
        wallpaperIds.add(R.drawable.sf9);
        wallpaperIds.add(R.drawable.sf10);
        wallpaperIds.add(R.drawable.sf11);
        wallpaperIds.add(R.drawable.sf12);
        wallpaperIds.add(R.drawable.sf13);
        wallpaperIds.add(R.drawable.sf14);
        wallpaperIds.add(R.drawable.sf15);
        wallpaperIds.add(R.drawable.sf17);
        wallpaperIds.add(R.drawable.sf18);
        return wallpaperIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixfive);

        recyclerView = findViewById(R.id.Sixfive);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ImageGridAdapter(this, Sixfive.getWallpaperIds());
        recyclerView.setAdapter(adapter);
        // With 3 columns, the 17 items fill 6 rows, the last holding 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * items only sets the item count; binding reads the ids from getWallpaperIds instead.
     */
    public final static class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public ArrayList<?> items;

        public ImageGridAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView never
            // reuses a holder for another position; onCreateViewHolder ignores the type.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A fresh id list is built on each bind, and its position matches the one passed to
            // PagerClickListener below.
            com.bumptech.glide.Glide.with(context)
                    .load(getWallpaperIds().get(position))
                    .into(((ImageViewHolder) holder).thumbnail);

            // The listener receives this adapter and the cell's position.
            holder.itemView.setOnClickListener(new PagerClickListener(this,position,1));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_img, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * onCreateViewHolder creates only this type, which keeps the cast in onBindViewHolder
         * valid.
         */
        public final static class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public ImageViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.mashi);
            }
        }
    }
}
