/*
 * Puts the shared source image, scaled to fit 1024 by 1024, into the pixelate screen's canvas
 * view. A kind of 0 does this only while the activity's enabled flag is set, and it clears the
 * flag. Any other kind does it on every run, and a null source leaves the view unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;

public final class ImageScaleRunnable implements Runnable {
   public final int kind;
   public final LabPixzPixActivity activity;

   public ImageScaleRunnable(LabPixzPixActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      LabPixzPixActivity activity = this.activity;
      if (kind != 0) {
         Bitmap bitmap = LabPixzPixActivity.sourceBitmap;
         bitmap = LabPixzPixActivity.sourceBitmap;
         if (bitmap != null) {
            bitmap = com.bumptech.glide.BitmapHelpers.scaleToFit(bitmap, 1024, 1024);
            activity.canvasView.setImageBitmap(bitmap);
         }

      } else {
         // only the first run after loading shows the source image
         if (activity.enabled) {
            // Cleared before the null check, so later kind-0 runs skip drawing even if the source
            // is still null now.
            activity.enabled = false;
            Bitmap bitmap = LabPixzPixActivity.sourceBitmap;
            if (bitmap != null) {
               bitmap = com.bumptech.glide.BitmapHelpers.scaleToFit(bitmap, 1024, 1024);
               activity.canvasView.setImageBitmap(bitmap);
            }
         }

      }
   }
}
