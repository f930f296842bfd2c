/*
 * onCreate sets the layout, finds the grid and gives it an Iphone14ViewHolder over a fresh
 * getImageIds list, shown in three columns.
 */
package com.mirerio.alliphonewallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of the iphone 14 wallpapers. A tap opens OnePlus_Pager, which pages through getImageIds().
 */
public class iphone14 extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * Builds a new list on every call; grid and pager positions index the same order.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.fr1);
        images.add(R.drawable.fr2);
        images.add(R.drawable.fr3);
        images.add(R.drawable.fr4);
        images.add(R.drawable.fr5);
        images.add(R.drawable.fr6);
        images.add(R.drawable.fr7);
        images.add(R.drawable.fr8);
        return images;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first, or findViewById finds no iphone14Recycler and returns
        // null.
        setContentView(R.layout.activity_iphone14);
        recyclerView = findViewById(R.id.iphone14Recycler);
        // The adapter keeps this list; a later getImageIds call yields an equal but separate list
        // in the same order.
        recyclerView.setAdapter(new Iphone14ViewHolder(this, getImageIds()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }
}
