package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b0.c_2;

import com.mirerio.alliphonewallpapers.Four_Pager;
import com.mirerio.alliphonewallpapers.Fourthree;
import com.mirerio.alliphonewallpapers.OnePlus_Pager;
import com.mirerio.alliphonewallpapers.iphone14;

/**
 * Picks a pager by kind. The holder must be a Fourthree.ImageAdapter for 0 and an
 * Iphone14ViewHolder otherwise, or the cast in onClick throws ClassCastException.
 */
public final class FourthreeOnePlusClickListener implements View.OnClickListener {
    // 0 opens the four pager, anything else the OnePlus pager
    public final int kind;

    public final RecyclerView.d_2 holder;
    public final int position;

    public FourthreeOnePlusClickListener(RecyclerView.d_2 holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Fourthree.ImageAdapter fadapter = (Fourthree.ImageAdapter) holder;
                Intent intent = new Intent(fadapter.context, Four_Pager.class);
                intent.putExtra("images", position);
                c_2 opt = c_2.a(fadapter.context);
                fadapter.context.startActivity(intent, opt.b());
                break;
            }
            // The default branch casts to Iphone14ViewHolder but starts OnePlus_Pager. Both
            // branches use the "images" key, with the position captured at construction.
            default:      com.mirerio.alliphonewallpapers.Iphone14ViewHolder holderIphone = (com.mirerio.alliphonewallpapers.Iphone14ViewHolder) holder;    Intent plusIntent = new Intent(holderIphone.context, OnePlus_Pager.class);
                plusIntent.putExtra("images",  position);
                c_2 options2  = c_2.a(holderIphone.context);
                holderIphone.context.startActivity(plusIntent, options2.b());
                break;
        }
    }
}
