/*
 * Starts a fresh ApplyMosaicTask for the frame activity on every click and executes it with an
 * empty String array.
 */
package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameTaskClickListener implements View.OnClickListener
{

    public final FrameActivity activity;

    public FrameTaskClickListener(FrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameActivity activity = this.activity;
        new ApplyMosaicTask(activity).execute(new String[0]);
    }


}
