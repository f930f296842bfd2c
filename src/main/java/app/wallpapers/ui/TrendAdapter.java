/*
 * Builds the trend tab. onCreateView inflates a RecyclerView and fills it, in three columns, from
 * a fresh getTrendImages list. TrendViewHolder makes each cell's tap listener a
 * ColoredTrendClickListener for that cell's position.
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
 * Trend page: a grid of getTrendImages(). A tap opens Trend_Pager at that image.
 */
public class TrendAdapter extends Fragment {

    /**
     * Builds a new list on every call. Trend_Pager pages through the same list, so a grid position
     * and a pager position name the same image.
     */
    public static ArrayList<Integer> getTrendImages() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.tr1);
        images.add(R.drawable.tr2);
        images.add(R.drawable.tr3);
        images.add(R.drawable.tr4);
        images.add(R.drawable.tr5);
        images.add(R.drawable.tr6);
        images.add(R.drawable.tr7);
        images.add(R.drawable.tr8);
        return images;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_trend must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_trend, container, false);
        // getContext is not null here because onCreateView runs while the fragment is attached.
        recyclerView.setAdapter(new TrendViewHolder(getContext(), getTrendImages()));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return recyclerView;
    }

    public static final class TrendViewHolder extends ImageGridAdapter {
        public TrendViewHolder(Context context, ArrayList<Integer> images) {
            super(context, images);
        }

        @Override
        public View.OnClickListener createClickListener(int position) {
            // The listener gets this adapter and the position, so a tap on the third of the eight
            // cells passes 2; the third argument is 1, as in Iphone14ViewHolder and
            // Iphone15ViewHolder.
            return new ColoredTrendClickListener(this, position, 1);
        }
    }
}
