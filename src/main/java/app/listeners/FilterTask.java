/*
 * Runs one of three bitmap effects off the main thread and shows the before and after pair in a
 * SquareFragment. AsyncTask calls onPreExecute on the main thread to show loading, doInBackground
 * on a worker thread to build the list, and onPostExecute back on the main thread to display the
 * pair and hide loading. mode picks the effect: 0 blur, 1 sketch, anything else desaturation. All
 * three dispatch switches end in the same helper.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGEImageHandler;

import app.image.SquareFragment;
import processing.ProcessingSession;

public final class FilterTask extends AsyncTask {
   public final LabPixzActivity activity;
   /**
    * The single constructor sets this to true, so every mode adds the processed bitmap as a second
    * entry.
    */
   public final boolean enabled;
   public final int mode;

   public FilterTask(LabPixzActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.enabled = true;
   }

   /**
    * Runs on the worker thread and returns [current, processed]; the second entry may be null.
    * Mode 0 passes the bitmap with 2.5F to AppSettings.blur. Mode 1 applies a sketch style, and every other
    * mode removes saturation.
    */
   public final ArrayList buildResults() {
      boolean enabled = this.enabled;
      int mode = this.mode;
      LabPixzActivity activity = this.activity;
      ArrayList list;
      Bitmap bitmapResult;
      switch (mode) {
         case 0: {
            Bitmap bitmap = activity.photoEditor.getCurrentBitmap();
            list = new ArrayList();
            list.add(bitmap);
            if (enabled) {
               list.add(com.bumptech.glide.AppSettings.blur(bitmap, 2.5F));
            }

            return list;
         }
         case 1: {
            Bitmap bitmap = activity.photoEditor.getCurrentBitmap();
            list = new ArrayList();
            list.add(bitmap);
            if (enabled) {
               ProcessingSession session = ProcessingSession.getInstance();
               session.begin();
               Bitmap sketchBitmap = null;
               // A null or zero-sized bitmap skips the native handler and leaves null as the
               // second entry, which applyResults then declines to show.
               if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                  CGEImageHandler handler = new CGEImageHandler();
                  handler.a(bitmap);
                  // MessageFormat fills {0} with "0.8", giving the filter string "@style sketch
                  // 0.8".
                  handler.c(MessageFormat.format("@style sketch {0}", new Object[]{"0.8"}));
                  handler.b();
                  sketchBitmap = handler.nativeGetResultBitmap(handler.a);
                  session.end();
               }

               list.add(sketchBitmap);
            }

            return list;
         }
         default: {
            Bitmap bitmap = activity.photoEditor.getCurrentBitmap();
            list = new ArrayList();
            list.add(bitmap);
            if (enabled) {
               // Without a bitmap no native work runs and the processed entry is null.
               if (bitmap != null) {
                  ProcessingSession session = ProcessingSession.getInstance();
                  session.begin();
                  CGEImageHandler handler = new CGEImageHandler();
                  handler.a(bitmap);
                  // Saturation 0 removes all colour, leaving a greyscale image.
                  handler.c("@adjust saturation 0");
                  handler.b();
                  bitmapResult = handler.nativeGetResultBitmap(handler.a);
                  session.end();
               } else {
                  bitmapResult = null;
               }

               list.add(bitmapResult);
            }

            return list;
         }
      }
   }

   /**
    * Runs on the main thread from onPostExecute with the [current, processed] list. Mode 1 and the
    * default mode show the fragment only when both bitmaps are non-null and pass true as its last
    * argument, while mode 0 shows it with no check and passes false. Every path hides the loading
    * indicator.
    */
   public final void applyResults(List list) {
      boolean enabled = this.enabled;
      int mode = this.mode;
      LabPixzActivity activity = this.activity;
      switch (mode) {
         case 0:
            if (enabled) {
               SquareFragment.show(activity, ((Bitmap)list.get(0)), ((Bitmap)list.get(1)), activity, false);
            }

            activity.setLoadingVisible(false);
            return;
         case 1:
            if (enabled && list.get(0) != null && list.get(1) != null) {
               SquareFragment.show(activity, ((Bitmap)list.get(0)), ((Bitmap)list.get(1)), activity, true);
            }

            activity.setLoadingVisible(false);
            return;
         default:
            if (enabled && list.get(0) != null && list.get(1) != null) {
               SquareFragment.show(activity, ((Bitmap)list.get(0)), ((Bitmap)list.get(1)), activity, true);
            }

            activity.setLoadingVisible(false);
      }
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
      case 0:
         return this.buildResults();
      case 1:
         return this.buildResults();
      default:
         return this.buildResults();
      }
   }

   @Override
   public final void onPostExecute(Object obj) {
      switch(this.mode) {
      case 0:
         this.applyResults((List)obj);
         return;
      case 1:
         this.applyResults((List)obj);
         return;
      default:
         this.applyResults((List)obj);
      }
   }

   @Override
   public final void onPreExecute() {
      int mode = this.mode;
      LabPixzActivity activity = this.activity;
      switch (mode) {
         case 0:
            activity.setLoadingVisible(true);
            return;
         case 1:
            activity.setLoadingVisible(true);
            return;
         default:
            activity.setLoadingVisible(true);
      }
   }
}
