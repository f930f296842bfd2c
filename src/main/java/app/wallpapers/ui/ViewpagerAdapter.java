/*
 * Builds the home tab. onCreateView inflates a RecyclerView and fills it, in three columns, from a
 * fresh getImages list. ViewpagerViewHolder makes each cell's tap listener a
 * ViewpagerFifthClickListener for that cell's position.
 */
package app.wallpapers.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.alliphonewallpapers.R;

import java.util.ArrayList;

/**
 * Home page: a grid of getImages(). A tap opens Viewpager at that image.
 */
public class ViewpagerAdapter extends Fragment {

    /**
     * Builds a new list on every call. Viewpager pages through the same list, so a grid position
     * and a pager position name the same image.
     */
    public static ArrayList<Integer> getImages() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.hm1);
        images.add(R.drawable.hm2);
        images.add(R.drawable.hm3);
        images.add(R.drawable.hm4);
        images.add(R.drawable.hm5);
        images.add(R.drawable.hm6);
        images.add(R.drawable.hm7);
        images.add(R.drawable.hm8);
        return images;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_home must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home, container, false);
        // getContext is not null here because onCreateView runs while the fragment is attached.
        recyclerView.setAdapter(new ViewpagerViewHolder(getContext(), getImages()));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return recyclerView;
    }

    public static final class ViewpagerViewHolder extends ImageGridAdapter {
        public ViewpagerViewHolder(Context context, ArrayList<Integer> images) {
            super(context, images);
        }

        @Override
        public View.OnClickListener createClickListener(int position) {
            // This is the same listener class that Iphone15ViewHolder uses; that adapter passes 1
            // as the third argument where this one passes 0.
            return new ViewpagerFifthClickListener(this, position, 0);
        }
    }
}
