/*
 * Closes the blur editing screen on a click by finishing the activity passed in at construction.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final LabPixzBlurActivity activity;

    public CloseClickListener(LabPixzBlurActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
