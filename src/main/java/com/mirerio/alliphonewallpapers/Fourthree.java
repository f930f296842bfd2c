/*
 * Shows a three-column grid of fifteen drawable thumbnails and hands the same drawable list to
 * other screens through the static getImageIds. onCreate binds ImageAdapter to the RecyclerView.
 * Each bound cell loads its image with Glide and gets a FourthreeOnePlusClickListener built from
 * the adapter, its position and 0.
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

import app.wallpapers.ui.FourthreeOnePlusClickListener;

public class Fourthree extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourthree);

        recyclerView = findViewById(R.id.Fourthree);
        ImageAdapter adapter = new ImageAdapter(this, getImageIds());
        recyclerView.setAdapter(adapter);

        // Three columns, so the fifteen ids fill five rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }




    /**
     * Builds a new list on every call, so callers may keep or change their copy; the fixed order
     * tf1 to tf15 decides which image each index means, and Four_Pager depends on that order
     * matching its page positions.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.drawable.tf1);
        imageIds.add(R.drawable.tf2);
        imageIds.add(R.drawable.tf3);
        imageIds.add(R.drawable.tf4);
        imageIds.add(R.drawable.tf5);
        imageIds.add(R.drawable.tf6);
        imageIds.add(R.drawable.tf7);
        imageIds.add(R.drawable.tf8);
        imageIds.add(R.drawable.tf9);
        imageIds.add(R.drawable.tf10);
        imageIds.add(R.drawable.tf11);
        imageIds.add(R.drawable.tf12);
        imageIds.add(R.drawable.tf13);
        imageIds.add(R.drawable.tf14);
        imageIds.add(R.drawable.tf15);

        return imageIds;
    }

    public static final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        /**
         * Wildcard element type: only its size is read, in getItemCount.
         */
        public ArrayList<?> items;

        public ImageAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        // Create a ViewHolder class for the items
        public static final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                // Requires recycle_img to contain an ImageView with id mashi; otherwise imageView
                // is null when a bind tries to load into it.
                imageView = view.findViewById(R.id.mashi);
            }
        }



        // Function to create a ViewHolder with the RecyclerView item view
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored here, so every position gets the same recycle_img layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false);
            return new ImageViewHolder(view);
        }




        @Override
        public final int getItemViewType(int position) {
            // Returning the position gives each item its own view type, so RecyclerView never
            // rebinds a holder made for one position to another; fifteen items mean up to fifteen
            // separate pools.
            return position;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The image comes from a fresh getImageIds() call, not from items; items only supplies
            // the count in getItemCount.
            com.bumptech.glide.Glide.with(context).load(getImageIds().get(position)).into(((ImageViewHolder) holder).imageView);

            // A new listener is set on every bind, replacing any set by an earlier bind of this
            // holder.
            holder.itemView.setOnClickListener(new FourthreeOnePlusClickListener(this, position, 0));

        }

        @Override
        public final int getItemCount() {
            // onCreate passes the same fifteen-entry list that onBindViewHolder indexes, so every
            // position counted here can be loaded.
            return items.size();
        }
    }
}
