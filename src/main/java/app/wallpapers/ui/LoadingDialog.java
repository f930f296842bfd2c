/*
 * Shows the dialog_loading layout; since it cannot be cancelled, back presses and outside taps
 * leave it open until dismiss is called.
 */
package app.wallpapers.ui;

import android.app.Dialog;
import android.content.Context;

import com.mirerio.alliphonewallpapers.R;

/**
 * A dialog that only shows a loading indicator; its owner dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
