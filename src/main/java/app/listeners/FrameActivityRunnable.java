/*
 * Runs one of two steps for the frame screen: mode 0 posts a PostedRunnable wrapping this
 * runnable, built with code 13, onto previewView's queue, and any other mode calls
 * FrameActivity.refreshPreview on the activity.
 */
package app.listeners;

import app.render.PostedRunnable;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameActivityRunnable implements Runnable
{

    public final int mode;
    public final FrameActivity activity;

    public FrameActivityRunnable(FrameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        int mode = this.mode;
        final FrameActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.previewView.post(new PostedRunnable(this, 13));
                break;
            default:
                FrameActivity.refreshPreview(activity);
                break;
        }
    }


}
