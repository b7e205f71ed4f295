package app.listeners;

import app.render.PostedRunnable;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

/**
 * Mode 0 posts PostedRunnable case 19 to the preview view, so it runs on the UI thread after pending
 * work. Any other mode runs segmentation on the calling thread.
 */
public final class DripActivityRunnable implements Runnable {
    public final int mode;
    public final LabPixzDripActivity activity;

    public DripActivityRunnable(LabPixzDripActivity labPixzDripActivity, int mode) {
        this.mode = mode;
        this.activity = labPixzDripActivity;
    }

    @Override
    public final void run() {
        LabPixzDripActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.previewImage.post(
                    new PostedRunnable(this, 19)
                );
                return;
            default:
                LabPixzDripActivity.analyzeImage(activity);
                return;
        }
    }
}
