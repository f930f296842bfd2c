/*
 * Lists the twelve drawables from getWallpapers in a three-column grid. EightsevenAdapter inflates
 * a recycle_img cell per entry, loads the drawable through Glide and attaches an
 * EightsevenXsClickListener built from the adapter, the position and 0. Since getWallpapers
 * returns the same ids in the same order on every call, a grid index names the same drawable
 * Eight_Pager shows at that index.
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

import com.bumptech.glide.Glide;

import app.wallpapers.ui.EightsevenXsClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Eightseven extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eightseven);

        recyclerView = findViewById(R.id.eightseven);
        EightsevenAdapter eightsevenAdapter = new EightsevenAdapter(Eightseven.this, Eightseven.getWallpapers());
        recyclerView.setAdapter(eightsevenAdapter);
        // Three columns turn the twelve entries into four full rows.
        GridLayoutManager eml = new GridLayoutManager(Eightseven.this, 3);
        recyclerView.setLayoutManager(eml);

    }

    public static final class EightsevenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        /**
         * Used only for the item count; binding reads the drawable from a new getWallpapers list
         * at the same position.
         */
        public ArrayList<?> items;

        public EightsevenAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.recycle_img, parent, false);
            return new EightsevenImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            EightsevenImageViewHolder holder = (EightsevenImageViewHolder) viewHolder;
            // Indexes a fresh list that matches items entry for entry, because onCreate passed
            // getWallpapers() as items.
            Glide.with(context).load(Eightseven.getWallpapers().get(position)).into(holder.photoView);
            // Each bind installs a new listener, replacing the one left from the holder's earlier
            // position.
            viewHolder.itemView.setOnClickListener(new EightsevenXsClickListener(this, position, 0));
        }

        @Override
        public int getItemViewType(int position) {
            // Giving each position its own view type means RecyclerView reuses a holder only for
            // that same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public static final class EightsevenImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;

            public EightsevenImageViewHolder(View view) {
                super(view);
                // The recycle_img layout must contain an ImageView with id mashi.
                photoView = view.findViewById(R.id.mashi);
            }
        }
    }

    /**
     * Builds a new mutable list each call, from et1 at index 0 to et12 at index 11, indexed by
     * grid or pager position.
     */
    public static ArrayList<Integer> getWallpapers() {
        ArrayList<Integer> eightsevenwallpaper = new ArrayList<>();

        eightsevenwallpaper.add(R.drawable.et1);
        eightsevenwallpaper.add(R.drawable.et2);
        eightsevenwallpaper.add(R.drawable.et3);
        eightsevenwallpaper.add(R.drawable.et4);
        eightsevenwallpaper.add(R.drawable.et5);
        eightsevenwallpaper.add(R.drawable.et6);
        eightsevenwallpaper.add(R.drawable.et7);
        eightsevenwallpaper.add(R.drawable.et8);
        eightsevenwallpaper.add(R.drawable.et9);
        eightsevenwallpaper.add(R.drawable.et10);
        eightsevenwallpaper.add(R.drawable.et11);
        eightsevenwallpaper.add(R.drawable.et12);

        return eightsevenwallpaper;
    }

}
