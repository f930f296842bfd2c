/*
 * onCreate sets the layout, finds the grid and gives it an Iphone15ViewHolder over a fresh
 * getImageIds list, shown in three columns.
 */
package com.mirerio.alliphonewallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of the iphone 15 wallpapers. A tap opens Fifth_Pager, which pages through getImageIds().
 */
public class iphone15 extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * Builds a new list on every call; grid and pager positions index the same order.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.fv1);
        images.add(R.drawable.fv2);
        images.add(R.drawable.fv3);
        images.add(R.drawable.fv4);
        images.add(R.drawable.fv5);
        images.add(R.drawable.fv6);
        images.add(R.drawable.fv7);
        images.add(R.drawable.fv8);
        return images;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first, or findViewById finds no iphone15Recycler and returns
        // null.
        setContentView(R.layout.activity_iphone15);
        recyclerView = findViewById(R.id.iphone15Recycler);
        // The adapter keeps this list; a later getImageIds call yields an equal but separate list
        // in the same order.
        recyclerView.setAdapter(new Iphone15ViewHolder(this, getImageIds()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }
}
