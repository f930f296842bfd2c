/*
 * Shows a three-column grid of fourteen drawable thumbnails, and tapping a cell passes the adapter
 * and position to OpenPagerListener. getResourceIds builds the id list afresh on each call. Its
 * order fixes the positions that the grid cells and Abstract_Pager's wallpaper actions index into.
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
import app.wallpapers.ui.OpenPagerListener;

import java.util.ArrayList;

public class Abstract extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * items only supplies the row count, while each row's image id is taken from getResourceIds by
     * position, so both lists must keep the same length.
     */
    public static final class AbstractImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public ArrayList<?> items;

        public static final class AbstractImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public AbstractImageHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.mashi);
            }
        }

        public AbstractImageAdapter(Context context, ArrayList<?> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false);
            return new AbstractImageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Glide loads the drawable id into the cell asynchronously, and each bind attaches a
            // new click listener carrying the current position in place of the old one.
            com.bumptech.glide.Glide.with(context).load(getResourceIds().get(position)).into(((AbstractImageHolder) holder).imageView);
            holder.itemView.setOnClickListener(new OpenPagerListener(AbstractImageAdapter.this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never reuses a
         * holder for a different position and creates one holder per row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Abstract_Pager pages through this same list and sets wallpapers by index, so reordering it
     * changes what each position shows and sets.
     */
    public static ArrayList<Integer> getResourceIds() {
        ArrayList<Integer> thumbnails = new ArrayList<>();
        thumbnails.add(R.drawable.a56);
        thumbnails.add(R.drawable.a57);
        thumbnails.add(R.drawable.a58);
        thumbnails.add(R.drawable.a59);
        thumbnails.add(R.drawable.a60);
        thumbnails.add(R.drawable.a61);
        thumbnails.add(R.drawable.a62);
        thumbnails.add(R.drawable.a63);
        thumbnails.add(R.drawable.a64);
        thumbnails.add(R.drawable.a65);
        thumbnails.add(R.drawable.a66);
        thumbnails.add(R.drawable.a68);
        thumbnails.add(R.drawable.a69);
        thumbnails.add(R.drawable.a70);
        return thumbnails;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        // pattrnRecycler must exist in activity_pattern, or findViewById returns null and
        // setAdapter fails.
        recyclerView = findViewById(R.id.pattrnRecycler);
        AbstractImageAdapter adapter = new AbstractImageAdapter(this, getResourceIds());
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

}
