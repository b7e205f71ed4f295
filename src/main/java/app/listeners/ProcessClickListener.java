/*
 * Each click creates and executes a new BlurTask, with arguments 3 and 0, for the blur activity
 * given at construction.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;

public final class ProcessClickListener implements View.OnClickListener {
    public final LabPixzBlurActivity activity;

    public ProcessClickListener(LabPixzBlurActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        BlurTask blurTask = new BlurTask(activity, 3, 0);

        blurTask.execute(new String[0]);
    }
}
