/*
 * Each click builds a new ApplyMosaicTask for the cut-out activity with argument 4 and executes it
 * with an empty Void array.
 */
package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;

public final class CutOutTaskClickListener implements View.OnClickListener
{

    public final LabPixzCutOutActivity activity;

    public CutOutTaskClickListener(LabPixzCutOutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new ApplyMosaicTask(this.activity, 4).execute(new Void[0]);
    }


}
