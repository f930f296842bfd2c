/*
 * Click handler used by two image grids that opens a full-screen pager at the tapped index with a
 * slide animation. kind picks the target: 0 casts holder to Colored.ColoredAdapter and starts
 * Colored_Pager with the index under "photo". Any other value casts holder to
 * TrendAdapter.TrendViewHolder and starts Trend_Pager with the index under "image". In both
 * branches the cast object's context launches the activity.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Colored;
import com.mirerio.alliphonewallpapers.Colored_Pager;
import com.mirerio.alliphonewallpapers.R;
import com.mirerio.alliphonewallpapers.Trend_Pager;

public final class ColoredTrendClickListener implements View.OnClickListener {
    // 0 opens the colored pager, anything else the trend pager
    public final int kind;

    /**
     * Declared as a plain adapter and cast in onClick, so its real type must match kind or the
     * cast throws ClassCastException; the cast object also supplies the launching context.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Fixed when the listener is built and passed to the pager unchanged; if items later move, the
     * stale index is still sent.
     */
    public final int position;

    public ColoredTrendClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Colored.ColoredAdapter coloredAdapter = (Colored.ColoredAdapter) holder;
                Intent intent = new Intent(coloredAdapter.context, Colored_Pager.class);
                intent.putExtra("photo", position);
                // Slide-in from the right and slide-out to the left are packed into the options
                // bundle; the pager must read its start index from "photo".
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(coloredAdapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                coloredAdapter.context.startActivity(intent, options.toBundle());
                break;
            }
            default: TrendAdapter.TrendViewHolder trendGridAdapter = (TrendAdapter.TrendViewHolder) holder;
                Intent trIntent = new Intent(trendGridAdapter.context, Trend_Pager.class);
                // The extra key "image" differs from case 0's "photo"; each pager reads its own
                // key.
                trIntent.putExtra("image",  position);
                ActivityOptionsCompat option  = ActivityOptionsCompat.makeCustomAnimation(trendGridAdapter.context, R.anim.slide_in_right, R.anim.slide_out_left);
                trendGridAdapter.context.startActivity(trIntent, option.toBundle());
                break;
        }
    }
}
