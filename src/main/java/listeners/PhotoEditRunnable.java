package listeners;

import app.listeners.BackgroundTaskRunnable;

import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;

/**
 * Portrait screen start-up: mode 0 queues the one-time segmentation behind the photo view's
 * pending work (BackgroundTaskRunnable 1); mode 1 shows the source photo once the view is attached.
 */
public final class PhotoEditRunnable implements Runnable {
    public final PhotoEditPortraitActivity activity;
    public final int mode;

    public PhotoEditRunnable(PhotoEditPortraitActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.photoImageView.post(new BackgroundTaskRunnable(this, 1));
                return;
            default:
                if (PhotoEditPortraitActivity.sourceBitmap != null) {
                    activity.photoImageView.setImageBitmap(PhotoEditPortraitActivity.sourceBitmap);
                }
        }
    }
}
