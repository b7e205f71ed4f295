/*
 * Click handler that forwards every tap to the held activity's onBackPressed, so the view behaves
 * exactly like the system back action for that screen.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;

public final class BackClickListener implements View.OnClickListener {
    public final android.app.Activity activity;

    public BackClickListener(android.app.Activity labPixzMotionActivity) {
        this.activity = labPixzMotionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
