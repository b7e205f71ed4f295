/*
 * Click handler that creates and executes a new ShareSaveTask for the collage activity on every
 * click, passing no arguments.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

public final class StartCollageTaskClickListener implements View.OnClickListener {

    public final LabPixzCollageActivity activity;

    public StartCollageTaskClickListener(LabPixzCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ShareSaveTask(activity).execute(new Void[0]);
    }
}
