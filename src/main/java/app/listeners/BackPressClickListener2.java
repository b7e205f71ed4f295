/*
 * Forwards a click to the held activity's back-press handling, so a button acts like the system
 * back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;

public final class BackPressClickListener2 implements View.OnClickListener {

    public final LabPixzDoubleActivity activity;

    public BackPressClickListener2(LabPixzDoubleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
