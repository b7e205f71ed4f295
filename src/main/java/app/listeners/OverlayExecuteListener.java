package app.listeners;

import android.view.View;

import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;

/**
 * Click handler that runs an ApplyMosaicTask for the overlay activity on every tap.
 */
public final class OverlayExecuteListener implements View.OnClickListener {
   public final LabPixzOverlayActivity activity;

   public OverlayExecuteListener(LabPixzOverlayActivity activity) {
      this.activity = activity;
   }

   /**
    * A new task is built on each click because an AsyncTask instance can be executed only once.
    */
   @Override
   public void onClick(View view) {
      (new ApplyMosaicTask(this.activity)).execute(new String[0]);
   }
}
