/*
 * Forwards a click to the exposure activity's onBackPressed, so the button acts like the system
 * back action for that screen.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;

public final class ExposureBackClickListener implements View.OnClickListener {
    private final LabPixzExposureActivity activity;

    public ExposureBackClickListener(LabPixzExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
