/*
 * Ends the held activity by calling finish when the view it is attached to is clicked.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzWorkActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final LabPixzWorkActivity activity;

    public FinishActivityClickListener(LabPixzWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
