/*
 * Every click starts a new ApplyMosaicTask for the silhouette activity and executes it with an
 * empty String array.
 */
package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;

public final class SilhouetteTaskClickListener implements View.OnClickListener
{

    public final LabPixzSilhoutteActivity activity;

    public SilhouetteTaskClickListener(LabPixzSilhoutteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new ApplyMosaicTask(this.activity).execute(new String[0]);
    }


}
