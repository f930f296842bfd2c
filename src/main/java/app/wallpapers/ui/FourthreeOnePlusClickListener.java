/*
 * Click handler used by two image grids that opens a full-screen pager at the tapped index with a
 * slide animation. kind 0 casts holder to Fourthree.ImageAdapter and starts Four_Pager. Any other
 * value casts holder to Iphone14ViewHolder and starts OnePlus_Pager. Both branches put the index
 * under the same "images" key and launch from the cast object's context.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Four_Pager;
import com.mirerio.alliphonewallpapers.Fourthree;
import com.mirerio.alliphonewallpapers.OnePlus_Pager;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.iphone14;

public final class FourthreeOnePlusClickListener implements View.OnClickListener {
    // 0 opens the four pager, anything else the OnePlus pager
    public final int kind;

    /**
     * Typed as a plain adapter and cast in onClick; if its runtime type does not match the branch
     * kind selects, the cast throws ClassCastException when tapped.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Set once in the constructor and passed to the pager as the index to open at.
     */
    public final int position;

    public FourthreeOnePlusClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Fourthree.ImageAdapter fourthreeAdapter = (Fourthree.ImageAdapter) holder;
                Intent intent = new Intent(fourthreeAdapter.context, Four_Pager.class);
                intent.putExtra("images", position);
                // The animation pair is wrapped in an options bundle that startActivity applies to
                // the transition.
                ActivityOptionsCompat opt = ActivityOptionsCompat.makeCustomAnimation(fourthreeAdapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                fourthreeAdapter.context.startActivity(intent, opt.toBundle());
                break;
            }
            // Default branch: any kind other than 0, negative values included, ends up here.
            default:      com.mirerio.alliphonewallpapers.Iphone14ViewHolder iphone14Adapter = (com.mirerio.alliphonewallpapers.Iphone14ViewHolder) holder;    Intent plusIntent = new Intent(iphone14Adapter.context, OnePlus_Pager.class);
                // Same "images" key as case 0, so both pagers read the index the same way.
                plusIntent.putExtra("images",  position);
                ActivityOptionsCompat options2  = ActivityOptionsCompat.makeCustomAnimation(iphone14Adapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                iphone14Adapter.context.startActivity(plusIntent, options2.toBundle());
                break;
        }
    }
}
