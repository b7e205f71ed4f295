/*
 * Finishes a sketch edit. It takes the bitmap shown in the result view and keeps it on the
 * activity and in the shared filter holder. It sets an OK result tagged done, then hands off to
 * the exit dialog's interstitial step.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import filters.ColorFilterUtils;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;

public final class SketchDoneListener implements View.OnClickListener {
   public final SketchActivity activity;

   public SketchDoneListener(SketchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      SketchActivity activity = this.activity;
      // The result view must hold a BitmapDrawable, or the cast throws before any result is set.
      activity.sourceBitmap = ((BitmapDrawable)activity.resultView.getDrawable()).getBitmap();
      Bitmap bitmap = activity.sourceBitmap;
      if (bitmap != null) {
         ColorFilterUtils.bitmap = bitmap;
      }

      Intent intent = new Intent(activity, LabPixzActivity.class);
      intent.putExtra("MESSAGE", "done");
      // -1 is RESULT_OK, and the extra "MESSAGE" = "done" goes with it to the caller.
      activity.setResult(-1, intent);
      activity.exitDialog.showInterstitialThenStart(null, true, com.bumptech.glide.AppSettings.isInterSaveSketch);
   }
}
