/*
 * Click handler used by two image grids that opens a full-screen pager at the tapped index with a
 * slide animation. kind 0 casts holder to ViewpagerAdapter.ViewpagerViewHolder and starts
 * Viewpager with the index under "image". Any other value casts holder to Iphone15ViewHolder and
 * starts Fifth_Pager with the index under "images". The cast object's context launches the
 * activity.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Fifth_Pager;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.Viewpager;
import com.mirerio.alliphonewallpapers.iphone15;

public final class ViewpagerFifthClickListener implements View.OnClickListener {
    // 0 opens the main viewpager, anything else the fifth pager
    public final int kind;

    /**
     * Stored as a plain adapter and cast in onClick; its runtime type must match the branch kind
     * selects, or the cast throws ClassCastException on the tap.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Set once in the constructor and sent as the pager's start index.
     */
    public final int position;

    public ViewpagerFifthClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ViewpagerAdapter.ViewpagerViewHolder homeGridAdapter = (ViewpagerAdapter.ViewpagerViewHolder) holder;
                Intent intent = new Intent(homeGridAdapter.context, Viewpager.class);
                // Key "image" (singular) here, while the default branch uses "images"; each target
                // must read its own key.
                intent.putExtra("image", position);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(homeGridAdapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                homeGridAdapter.context.startActivity(intent, options.toBundle());
                break;
            }
            // Reached for every kind other than 0.
            default:    com.mirerio.alliphonewallpapers.Iphone15ViewHolder iphone15Adapter = (com.mirerio.alliphonewallpapers.Iphone15ViewHolder) holder;  Intent fifthIntent = new Intent(iphone15Adapter.context, Fifth_Pager.class);
                fifthIntent.putExtra("images",  position);
                // Same right-in, left-out pair as case 0, so both pagers open with one transition.
                ActivityOptionsCompat options3  = ActivityOptionsCompat.makeCustomAnimation(iphone15Adapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                iphone15Adapter.context.startActivity(fifthIntent, options3.toBundle());
                break;
        }
    }
}
