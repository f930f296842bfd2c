/*
 * Click handler used by two image grids that opens a full-screen pager at the tapped index with a
 * slide animation. kind 0 casts holder to Eightseven.EightsevenAdapter and starts Eight_Pager with
 * the index under "images". Any other value casts holder to Xs.ImageAdapter and starts Xs_Pager
 * with the index under "Pics". The cast adapter's context launches the activity.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Eight_Pager;
import com.mirerio.alliphonewallpapers.Eightseven;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.Xs;
import com.mirerio.alliphonewallpapers.Xs_Pager;

public final class EightsevenXsClickListener implements View.OnClickListener {
    // 0 opens the eight pager, anything else the Xs pager
    public final int kind;

    /**
     * Held as a plain adapter and cast in onClick, so its runtime type must agree with kind or a
     * ClassCastException is thrown on click.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Captured when the listener is built and sent to the pager as its start index.
     */
    public final int position;

    public EightsevenXsClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Eightseven.EightsevenAdapter adapterEight = (Eightseven.EightsevenAdapter) holder;
                Intent eightSevenIntent = new Intent(adapterEight.context, Eight_Pager.class);
                eightSevenIntent.putExtra("images", position);
                // The same right-in, left-out animation pair is used by both branches so every
                // pager opens the same way.
                ActivityOptionsCompat opt = ActivityOptionsCompat.makeCustomAnimation(adapterEight.context, R.anim.slide_in_right, R.anim.slide_out_left);
                adapterEight.context.startActivity(eightSevenIntent, opt.toBundle());
                break;
            }
            // Uses the key "Pics", not "images" as case 0 does, so Xs_Pager must read "Pics" to
            // get the index.
            default:   Xs.ImageAdapter adapterXs = (Xs.ImageAdapter) holder;  Intent xsIntent = new Intent(adapterXs.context, Xs_Pager.class);
                xsIntent.putExtra("Pics", position);
                ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(adapterXs.context, R.anim.slide_in_right, R.anim.slide_out_left);
                adapterXs.context.startActivity(xsIntent, option.toBundle());
                break;
        }
    }
}
