package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import app.image.ApplyMosaicTask;

public final class ExposureTaskClickListener implements View.OnClickListener {
    private final LabPixzExposureActivity activity;

    public ExposureTaskClickListener(LabPixzExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new ApplyMosaicTask, even while an earlier one is still running.
        new ApplyMosaicTask(this.activity).execute(new String[0]);
    }
}
