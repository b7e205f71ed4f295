/*
 * Runs one of two steps for the cut-out screen: mode 0 posts a PostedRunnable wrapping this
 * runnable, built with code 17, onto maskView's UI queue, and any other mode calls
 * LabPixzCutOutActivity.runSegmentation on the held activity.
 */
package app.listeners;

import app.render.PostedRunnable;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;

public final class CutOutActivityRunnable implements Runnable
{

    public final  int mode;
    public final LabPixzCutOutActivity activity;

    public CutOutActivityRunnable(LabPixzCutOutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        int mode = this.mode;
        final LabPixzCutOutActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.maskView.post(new PostedRunnable(this, 17));
                break;
            default:
                LabPixzCutOutActivity.runSegmentation(activity);
                break;
        }
    }


}
