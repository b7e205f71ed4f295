/*
 * Click handler that asks the collage activity to hide the system UI each time the attached view
 * is tapped.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

public final class HideUiClickListener implements View.OnClickListener {

    public final LabPixzCollageActivity activity;

    public HideUiClickListener(LabPixzCollageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.hideSystemUi();
    }
}
