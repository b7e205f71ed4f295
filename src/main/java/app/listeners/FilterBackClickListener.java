/*
 * Routes the filter screen's back button to the activity's own onBackPressed, so the tap acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;

public final class FilterBackClickListener implements View.OnClickListener {
    public final LabPixzFilterActivity activity;

    public FilterBackClickListener(LabPixzFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
