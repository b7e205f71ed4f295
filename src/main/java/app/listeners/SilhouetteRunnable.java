/*
 * Runs one of two steps for the silhouette screen: mode 0 posts a PostedRunnable wrapping this
 * runnable, built with code 28, onto mainImageView's queue, and any other mode calls
 * LabPixzSilhoutteActivity.runSegmentation on the activity.
 */
package app.listeners;

import app.render.PostedRunnable;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;

public final class SilhouetteRunnable implements Runnable
{

    public final int mode;

    public final LabPixzSilhoutteActivity activity;

    public SilhouetteRunnable(LabPixzSilhoutteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        int mode = this.mode;
        LabPixzSilhoutteActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.mainImageView.post(new PostedRunnable(this, 28));
                return;
            default:
                LabPixzSilhoutteActivity.runSegmentation(activity);
                return;
        }
    }


}
