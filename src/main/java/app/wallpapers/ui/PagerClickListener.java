/*
 * Click handler used by two image grids that opens a full-screen pager at the tapped index with a
 * slide animation. kind 0 casts holder to Car.CarImageAdapter and starts Car_Pager with the index
 * under "photos". Any other value casts holder to Sixfive.ImageGridAdapter and starts Six_Pager
 * with the index under "images". The cast adapter's context launches the activity.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Car;
import com.mirerio.alliphonewallpapers.Car_Pager;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.Six_Pager;
import com.mirerio.alliphonewallpapers.Sixfive;

public final class PagerClickListener implements View.OnClickListener {
    // 0 opens the car pager, anything else the six pager
    public final int kind;

    /**
     * Held as a plain adapter and cast in onClick, so the caller must pass the adapter type that
     * matches kind or the click throws ClassCastException.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Captured when the listener is built and handed to the pager unchanged.
     */
    public final int position;

    public PagerClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Car.CarImageAdapter car = (Car.CarImageAdapter) holder;
                Intent intent = new Intent(car.context, Car_Pager.class);
                // Car_Pager must read the start index from "photos" to open at the tapped item.
                intent.putExtra("photos", position);
                // The slide animation pair goes into the options bundle passed to startActivity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(car.context, R.anim.slide_in_right, R.anim.slide_out_left);
                car.context.startActivity(intent, options.toBundle());
                break;
            }
            default:    Sixfive.ImageGridAdapter sixfiveAdapter = (Sixfive.ImageGridAdapter)holder;   Intent sixfiveIntent = new Intent(sixfiveAdapter.context, Six_Pager.class);
                // The key here is "images", different from case 0's "photos".
                sixfiveIntent.putExtra("images",  position);
                ActivityOptionsCompat options2  = ActivityOptionsCompat.makeCustomAnimation(sixfiveAdapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                sixfiveAdapter.context.startActivity(sixfiveIntent, options2.toBundle());
                break;
        }
    }
}
