/*
 * Runnable whose action is fixed by mode: mode 0 posts a follow-up task (PostedRunnable code 18)
 * onto the activity's touch view, and any other mode runs the activity's segmentation at once.
 */
package app.listeners;

import app.render.PostedRunnable;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;

public final class ActivityRunnable implements Runnable {
   public final int mode;
   public final LabPixzDoubleActivity activity;

   public ActivityRunnable(LabPixzDoubleActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            this.activity.touchView.post(new PostedRunnable(this, 18));
            break;
         default:
            LabPixzDoubleActivity.runSegmentation(this.activity);
      }
   }
}
