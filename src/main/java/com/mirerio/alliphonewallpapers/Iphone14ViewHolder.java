/*
 * Adds to the shared grid adapter only the tap listener: a FourthreeOnePlusClickListener built
 * from this adapter, the tapped position and 1. A new listener is made on each bind, so it always
 * carries the cell's current position.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.view.View;

import app.wallpapers.ui.FourthreeOnePlusClickListener;
import app.wallpapers.ui.ImageGridAdapter;

import java.util.ArrayList;

/**
 * Adapter of the iphone14 grid. A tap opens OnePlus_Pager at the tapped position.
 */
public final class Iphone14ViewHolder extends ImageGridAdapter {
    public Iphone14ViewHolder(Context context, ArrayList<Integer> images) {
        super(context, images);
    }

    @Override
    public View.OnClickListener createClickListener(int position) {
        return new FourthreeOnePlusClickListener(this, position, 1);
    }
}
