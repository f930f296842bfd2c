/*
 * Ends the whole task when the user confirms the exit dialog.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Yes on the exit dialog: leaves the app. Splash is still below MainActivity, so every activity of
 * the task is finished, not only this one.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public ExitConfirmListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, while its activity still exists, so its window is not
        // leaked when finishAffinity closes the activities.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
