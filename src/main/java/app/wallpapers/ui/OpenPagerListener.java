/*
 * Click handler for the abstract grid that starts Abstract_Pager at the tapped index, under the
 * "Pics" extra, with a right-in, left-out slide animation, using the adapter's context.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.mirerio.alliphonewallpapers.Abstract;
import com.mirerio.alliphonewallpapers.Abstract_Pager;
import com.mirerio.alliphonewallpapers.R;

public final class OpenPagerListener implements View.OnClickListener {
    /**
     * Already typed as Abstract.AbstractImageAdapter, so unlike the kind-based listeners there is
     * no cast; it only supplies the context.
     */
    public final Abstract.AbstractImageAdapter holder;

    /**
     * Fixed at construction and sent to the pager as its start index.
     */
    public final int position;

    public OpenPagerListener(Abstract.AbstractImageAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, Abstract_Pager.class);
        // Abstract_Pager must read the index from "Pics" to land on the tapped item.
        intent.putExtra("Pics", position);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(holder.context, R.anim.slide_in_right, R.anim.slide_out_left);
        holder.context.startActivity(intent, options.toBundle());
    }
}
