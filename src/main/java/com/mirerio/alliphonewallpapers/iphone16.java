package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of the iphone 16 wallpapers. It has no pager: a tap opens the image in
 * ImageFullscreenActivity.
 */
public class iphone16 extends AppCompatActivity {

    public RecyclerView recyclerView;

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
        setContentView(R.layout.activity_iphone16);
        recyclerView = findViewById(R.id.iphone16Recycler);
        recyclerView.setAdapter(new ImageAdapter(this, getImageIds()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public static final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public ArrayList<Integer> images;

        public ImageAdapter(Context context, ArrayList<Integer> images) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Glide.with(context).load(images.get(position)).into(((ImageHolder) holder).imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImageFullscreenActivity.class);
                    intent.putExtra("imageResId", images.get(position));
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
