/*
 * Click listener for the neon screen that forwards each tap to the activity's onBackPressed, so
 * the button is handled like the system back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;

public final class NeonBackClickListener implements View.OnClickListener {
    public final LabPixzNeonActivity activity;

    public NeonBackClickListener(LabPixzNeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
