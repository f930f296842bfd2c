/*
 * Adds to the shared grid adapter only the tap listener: a ViewpagerFifthClickListener built from
 * this adapter, the tapped position and 1. A new listener is made on each bind, so it always
 * carries the cell's current position.
 */
package com.mirerio.alliphonewallpapers;

import android.content.Context;
import android.view.View;

import app.wallpapers.ui.ImageGridAdapter;
import app.wallpapers.ui.ViewpagerFifthClickListener;

import java.util.ArrayList;

/**
 * Adapter of the iphone15 grid. A tap opens Fifth_Pager at the tapped position.
 */
public final class Iphone15ViewHolder extends ImageGridAdapter {
    public Iphone15ViewHolder(Context context, ArrayList<Integer> images) {
        super(context, images);
    }

    @Override
    public View.OnClickListener createClickListener(int position) {
        return new ViewpagerFifthClickListener(this, position, 1);
    }
}
