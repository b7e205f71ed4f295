/*
 * Builds a masked image for one of three editors and hands it back through a one-slot array. kind
 * picks the editor: 0 the cut-out screen, 1 the drip screen, any other value the
 * background-removal screen, and editor must be of that type. Each branch gets two outline bitmaps
 * of source at index from the editor and composites the editor's image through both. It stores the
 * result in bitmaps[0] and dismisses the progress dialog.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class ImageMaskTask implements Runnable {
   public final BaseEditorActivity editor;
   /**
    * Output holder: only slot 0 is written, with the composite or with null on a caught failure.
    */
   public final Bitmap[] bitmaps;
   /**
    * Sets the size and pixel config of every bitmap created here.
    */
   public final Bitmap source;
   /**
    * Passed unchanged to the editor's outline builder.
    */
   public final int index;
   public final ProgressDialog dialog;
   /**
    * 0, 1 or any other value selects the cut-out, drip or background-removal editor.
    */
   public final int kind;

   public ImageMaskTask(BaseEditorActivity editor, Bitmap[] bitmaps, Bitmap source, int index, ProgressDialog dialog, int kind) {
      this.kind = kind;
      this.editor = editor;
      this.bitmaps = bitmaps;
      this.source = source;
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ProgressDialog dialog = this.dialog;
      Bitmap[] bitmaps = this.bitmaps;
      Bitmap result = null;
      int index = this.index;
      Bitmap source = this.source;
      BaseEditorActivity editor = this.editor;
      switch (kind) {
         case 0: {
            // The cast runs outside the try, so a kind that does not match the editor throws
            // before the dialog is dismissed and bitmaps[0] is left as it was.
            LabPixzCutOutActivity activity = (LabPixzCutOutActivity) editor;
            try {
               Bitmap masked = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               // The editor's image is stretched to the source size without filtering, so every
               // layer lines up pixel for pixel.
               Bitmap scaled = Bitmap.createScaledBitmap(activity.currentBitmap, source.getWidth(), source.getHeight(), false);
               Bitmap[] outlines = activity.createOutlineBitmaps(source, index);
               Canvas canvas = new Canvas();
               canvas.setBitmap(masked);
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               // First pass: outlines[1] is drawn plainly, then the scaled image with SRC_IN,
               // which keeps image pixels only where outlines[1] has alpha.
               canvas.drawBitmap(outlines[1], 0.0F, 0.0F, paint);
               PorterDuff.Mode mode;
               paint.setXfermode(new PorterDuffXfermode(mode = PorterDuff.Mode.SRC_IN));
               canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
               Bitmap combined = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               Canvas combinedCanvas = new Canvas();
               combinedCanvas.setBitmap(combined);
               Paint combinedPaint = new Paint();
               combinedPaint.setAntiAlias(true);
               // Second pass repeats the SRC_IN step, so the first-pass image survives only where
               // outlines[0] also has alpha, the product of both masks.
               combinedCanvas.drawBitmap(outlines[0], 0.0F, 0.0F, combinedPaint);
               combinedPaint.setXfermode(new PorterDuffXfermode(mode));
               combinedCanvas.drawBitmap(masked, 0.0F, 0.0F, combinedPaint);
               result = combined;
            } catch (Exception | OutOfMemoryError e) {
               e.printStackTrace();
            }
            bitmaps[0] = result;
            // Dismissed after success and after a caught failure alike, so the caller learns of
            // failure only from a null slot.
            dialog.dismiss();
            return;
         }
         case 1: {
            // Same two-pass masking as kind 0, using the drip editor's current image and outlines.
            LabPixzDripActivity activity = (LabPixzDripActivity) editor;
            try {
               Bitmap masked = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               Bitmap scaled = Bitmap.createScaledBitmap(activity.currentBitmap, source.getWidth(), source.getHeight(), false);
               Bitmap[] outlines = activity.createOutlineBitmaps(source, index);
               Canvas canvas = new Canvas();
               canvas.setBitmap(masked);
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               canvas.drawBitmap(outlines[1], 0.0F, 0.0F, paint);
               PorterDuff.Mode mode;
               paint.setXfermode(new PorterDuffXfermode(mode = PorterDuff.Mode.SRC_IN));
               canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
               Bitmap combined = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               Canvas combinedCanvas = new Canvas();
               combinedCanvas.setBitmap(combined);
               Paint combinedPaint = new Paint();
               combinedPaint.setAntiAlias(true);
               combinedCanvas.drawBitmap(outlines[0], 0.0F, 0.0F, combinedPaint);
               combinedPaint.setXfermode(new PorterDuffXfermode(mode));
               combinedCanvas.drawBitmap(masked, 0.0F, 0.0F, combinedPaint);
               result = combined;
            } catch (Exception | OutOfMemoryError e) {
               e.printStackTrace();
            }
            bitmaps[0] = result;
            dialog.dismiss();
            return;
         }
         default: {
            // Same two-pass masking, but this editor supplies pickedBitmap and
            // buildOutlineBitmaps.
            RemoveBgActivity activity = (RemoveBgActivity) editor;
            try {
               Bitmap masked = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               Bitmap scaled = Bitmap.createScaledBitmap(activity.pickedBitmap, source.getWidth(), source.getHeight(), false);
               Bitmap[] outlines = activity.buildOutlineBitmaps(source, index);
               Canvas canvas = new Canvas();
               canvas.setBitmap(masked);
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               canvas.drawBitmap(outlines[1], 0.0F, 0.0F, paint);
               PorterDuff.Mode mode;
               paint.setXfermode(new PorterDuffXfermode(mode = PorterDuff.Mode.SRC_IN));
               canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
               Bitmap combined = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
               Canvas combinedCanvas = new Canvas();
               combinedCanvas.setBitmap(combined);
               Paint combinedPaint = new Paint();
               combinedPaint.setAntiAlias(true);
               combinedCanvas.drawBitmap(outlines[0], 0.0F, 0.0F, combinedPaint);
               combinedPaint.setXfermode(new PorterDuffXfermode(mode));
               combinedCanvas.drawBitmap(masked, 0.0F, 0.0F, combinedPaint);
               result = combined;
            } catch (Exception | OutOfMemoryError e) {
               e.printStackTrace();
            }
            bitmaps[0] = result;
            dialog.dismiss();
            return;
         }
      }
   }
}
