/*
 * Makes the on-screen back button act like the system back key by calling the activity's
 * onBackPressed, so any override there also runs.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;

public final class CutOutBackClickListener implements View.OnClickListener
{

    public final LabPixzCutOutActivity activity;


    public CutOutBackClickListener(LabPixzCutOutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }


}
