/*
 * Sends a click on whatever view it is attached to into the overlay activity's back-press
 * handling, so the button acts like the system Back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;

// Back Press Button
public final class BackPressClickListener implements View.OnClickListener {

    public final LabPixzOverlayActivity activity;

    public BackPressClickListener(LabPixzOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
