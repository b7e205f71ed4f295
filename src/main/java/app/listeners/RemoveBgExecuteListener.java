/*
 * On each tap, creates a new ApplyMosaicTask for the remove-background screen and executes it with
 * an empty string argument array.
 */
package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class RemoveBgExecuteListener implements View.OnClickListener {
    public final RemoveBgActivity activity;
    public RemoveBgExecuteListener(RemoveBgActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        new ApplyMosaicTask(activity).execute(new String[0]);
    }
}
