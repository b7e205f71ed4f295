/*
 * Forwards each click on its view to the pixelate activity's onBackPressed, so it acts like the
 * system Back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;

public final class PixBackListener implements View.OnClickListener {
   public final LabPixzPixActivity activity;

   public PixBackListener(LabPixzPixActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
