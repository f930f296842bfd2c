package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.wallpapers.ui.FourthreeOnePlusClickListener;

import java.util.ArrayList;

/**
 * Adapter of the iphone14 grid. A tap opens OnePlus_Pager at the tapped position.
 */
public final class Iphone14ViewHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Integer> images;

    public Iphone14ViewHolder(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mashi);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position)).into(((ImageHolder) holder).imageView);
        holder.itemView.setOnClickListener(new FourthreeOnePlusClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
