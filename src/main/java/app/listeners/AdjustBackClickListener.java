/*
 * Routes the adjust screen's back button to the activity's own onBackPressed, so the tap acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

public final class AdjustBackClickListener implements View.OnClickListener {
    public final LabPixzAdjustActivity activity;

    public AdjustBackClickListener(LabPixzAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
