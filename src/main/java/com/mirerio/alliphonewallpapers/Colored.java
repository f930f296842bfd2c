/*
 * Shows the sixteen drawables from getWallpapers in a three-column grid. ColoredAdapter inflates
 * one recycle_img cell per entry, loads its drawable with Glide and attaches a
 * ColoredTrendClickListener built from the adapter, the position and 0. getWallpapers builds a new
 * list with the same ids in the same order on each call, so a grid index names the same drawable
 * that Colored_Pager shows at that index.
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

import app.wallpapers.ui.ColoredTrendClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Colored extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colored);

        recyclerView = findViewById(R.id.abstRecycler);
        ColoredAdapter coloredAdapter = new ColoredAdapter(Colored.this, Colored.getWallpapers());
        recyclerView.setAdapter(coloredAdapter);
        // Three columns: the sixteen entries fill five full rows plus a sixth row holding a single
        // cell.
        GridLayoutManager layoutManager = new GridLayoutManager(Colored.this, 3);
        recyclerView.setLayoutManager(layoutManager);

    }

    public static final class ColoredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        /**
         * Only read for the item count; binding fetches the drawable from a fresh getWallpapers
         * list by position.
         */
        public ArrayList<?> items;

        public ColoredAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.recycle_img, parent, false);
            return new ColoredImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ColoredImageViewHolder holder = (ColoredImageViewHolder) viewHolder;
            // The index lines up with items because onCreate passed getWallpapers() as items, and
            // every call returns the same entries.
            Glide.with(context).load(Colored.getWallpapers().get(position)).into(holder.photoView);
            // A new listener is set on each bind, replacing the one left from the holder's
            // previous position.
            viewHolder.itemView.setOnClickListener(new ColoredTrendClickListener(this, position, 0));
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so RecyclerView reuses a holder only for that
            // same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public static final class ColoredImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;
            public ColoredImageViewHolder(View view) {
                super(view);
                // Requires the recycle_img layout to contain an ImageView with id mashi.
                photoView = view.findViewById(R.id.mashi);
            }
        }
    }



    /**
     * Returns a new mutable list on each call; entry 0 is b16 and entry 15 is b31, and callers
     * index it by grid or pager position.
     */
    public static ArrayList<Integer> getWallpapers() {
        ArrayList<Integer> coloredwallpaper = new ArrayList<>();

        coloredwallpaper.add(R.drawable.b16);
        coloredwallpaper.add(R.drawable.b17);
        coloredwallpaper.add(R.drawable.b18);
        coloredwallpaper.add(R.drawable.b19);
        coloredwallpaper.add(R.drawable.b20);
        coloredwallpaper.add(R.drawable.b21);
        coloredwallpaper.add(R.drawable.b22);
        coloredwallpaper.add(R.drawable.b23);
        coloredwallpaper.add(R.drawable.b24);
        coloredwallpaper.add(R.drawable.b25);
        coloredwallpaper.add(R.drawable.b26);
        coloredwallpaper.add(R.drawable.b27);
        coloredwallpaper.add(R.drawable.b28);
        coloredwallpaper.add(R.drawable.b29);
        coloredwallpaper.add(R.drawable.b30);
        coloredwallpaper.add(R.drawable.b31);

        return coloredwallpaper;
    }

}
