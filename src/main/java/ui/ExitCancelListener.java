/*
 * Closes only the exit dialog; the activity keeps running and the user stays on the current
 * screen.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * No on the exit dialog: closes the dialog and stays in the app.
 */
public final class ExitCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public ExitCancelListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A dismissed AlertDialog can be shown again later.
        dialog.dismiss();
    }
}
