/*
 * Each click creates a new ApplyMosaicTask for the pix activity and runs it with an empty String
 * array.
 */
package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;

public final class PixActivityClickListener implements View.OnClickListener
{

    public final LabPixzPixActivity activity;

    public PixActivityClickListener(LabPixzPixActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new ApplyMosaicTask(this.activity).execute(new String[0]);
    }


}
