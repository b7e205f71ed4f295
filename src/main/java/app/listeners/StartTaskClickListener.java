package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;

/**
 * Each click starts a new ApplyMosaicTask, so repeated clicks run several tasks.
 */
public final class StartTaskClickListener implements View.OnClickListener {

    public final LabPixzDoubleActivity activity;

    public StartTaskClickListener(LabPixzDoubleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ApplyMosaicTask(activity).execute(new String[0]);
    }
}
