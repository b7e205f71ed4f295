/*
 * Forwards each click on its view to the activity's onBackPressed, so the view acts like the
 * system Back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;

public final class BackPressListener implements View.OnClickListener {
   public final DessyActivity activity;

   public BackPressListener(DessyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
