package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import app.image.BitmapTask;

public final class ExposureTaskClickListener implements View.OnClickListener {
    private final LabPixzExposureActivity activity;

    public ExposureTaskClickListener(LabPixzExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new BitmapTask, even while an earlier one is still running.
        new BitmapTask(this.activity).execute(new String[0]);
    }
}
