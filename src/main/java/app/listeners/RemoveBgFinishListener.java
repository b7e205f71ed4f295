/*
 * Closes the remove-background screen by calling finish on its activity whenever the bound view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class RemoveBgFinishListener implements View.OnClickListener {
    public final RemoveBgActivity activity;
    public RemoveBgFinishListener(RemoveBgActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
