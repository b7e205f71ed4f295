/*
 * Runnable for the background-removal screen. Mode 0 calls the activity's segmentSource on
 * whatever thread runs it. Any other mode posts a BackgroundTaskRunnable tagged 6 to the preview
 * image, so that work runs later on the UI thread.
 */
package app.listeners;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class RemoveBgRunnable implements Runnable {
    public final int mode;
    public final RemoveBgActivity activity;

    public RemoveBgRunnable(RemoveBgActivity removeBgActivity, int i) {
        this.mode = i;
        this.activity = removeBgActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RemoveBgActivity removeBgActivity = this.activity;
        switch (i) {
            case 0:
                RemoveBgActivity.segmentSource(removeBgActivity);
                return;
            default:
                removeBgActivity.previewImage.post(new BackgroundTaskRunnable(this, 6));
                return;
        }
    }
}
