package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

/**
 * Each click starts a new ApplyMosaicTask with no arguments. Repeated taps start overlapping runs.
 */
public final class StartTaskClickListener2 implements View.OnClickListener {
    public final LabPixzDripActivity activity;

    public StartTaskClickListener2(LabPixzDripActivity labPixzDripActivity) {
        this.activity = labPixzDripActivity;
    }

    @Override
    public void onClick(View view) {
        new ApplyMosaicTask(this.activity).execute(new String[0]);
    }
}
