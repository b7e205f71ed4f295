package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;

/**
 * Exit button of Home's exit dialog: the dialog closes and the app's screens finish.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public ExitClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
