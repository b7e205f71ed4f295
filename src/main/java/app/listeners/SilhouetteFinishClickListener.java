/*
 * Closes the silhouette screen by calling finish directly, so unlike the back listeners it does
 * not go through onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;

public final class SilhouetteFinishClickListener implements View.OnClickListener
{

    public final LabPixzSilhoutteActivity activity;


    public SilhouetteFinishClickListener(LabPixzSilhoutteActivity labPixzSilhoutteActivity) {
        this.activity = labPixzSilhoutteActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }


}
