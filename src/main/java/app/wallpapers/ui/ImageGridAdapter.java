/*
 * Holds the cell logic that several image grids share: it inflates recycle_img for each holder,
 * loads the drawable id at a position with Glide, and asks the subclass for that position's tap
 * listener at bind time.
 */
package app.wallpapers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirerio.alliphonewallpapers.R;

import java.util.ArrayList;

/**
 * Grid of drawable ids for the screens added beside the category grids: each cell shows its image,
 * and a tap runs the listener that createClickListener gives for its position.
 */
public abstract class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Integer> images;

    public ImageGridAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    public abstract View.OnClickListener createClickListener(int position);

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mashi);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_img, parent, false);
        // onCreateViewHolder always makes an ImageHolder, which is why onBindViewHolder can cast
        // without a check.
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position)).into(((ImageHolder) holder).imageView);
        // Holders are reused for other positions, so the listener is replaced on every bind rather
        // than set once when the holder is created.
        holder.itemView.setOnClickListener(createClickListener(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
