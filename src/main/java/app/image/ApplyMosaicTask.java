/*
 * Runs one of several render or save jobs off the UI thread and hands the output back to the
 * screen that started it. The integer mode picks both the job and the type that target is cast to.
 * onPreExecute, doInBackground and onPostExecute each switch on that mode. doInBackground produces
 * either a Bitmap (filtered, cropped, mosaic-rendered or captured from a container view) or, for
 * mode 4, a saved file path. onPostExecute sends that path to ShareActivity or passes the bitmap
 * to deliverResult. In modes 3 and 5 to 14 the captured bitmap is left in the static
 * ColorFilterUtils.bitmap, and the intent built for LabPixzActivity carries only a "done" message.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.Toast;

import flags.AppConfig;
import shapes.MosaicStroke;
import dialogs.CropDialog;
import processing.ProcessingSession;
import filters.ColorFilterUtils;
import util.ImageSaver;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.allfunctions.gladepixzEditor.MosaicView;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;

import org.wysaid.nativePort.CGEImageHandler;
import com.caldano.pixzlab.R;

/**
 * Object is used for params, progress and result because the result type depends on the mode: a
 * Bitmap or null in most modes, and a String path or null in mode 4.
 */
public final class ApplyMosaicTask
    extends AsyncTask<Object, Object, Object> {

  // mode selects the work and the target:
  //   0 RatioFragment: filters the given bitmap and applies it to LabPixzActivity
  //   1 CropDialog: crops and applies the result to LabPixzActivity
  //   2 MosaicDialog: renders the mosaic and applies it to LabPixzActivity
  //   3, 5-14 capture the activity's canvas and hand it to LabPixzActivity
  //   4 LabPixzCutOutActivity: saves the cut-out and opens ShareActivity
  public final Object target;
  /**
   * Every phase and helper reads this again, so it must not change between execute and
   * onPostExecute. A value outside 0 to 14 falls into the RemoveBgActivity branches of
   * doInBackground, captureActivityBitmap, drawViewToBitmap and deliverResult.
   */
  public int mode;

  /**
   * Each one-argument constructor fixes the mode for its activity type. Modes 0, 1, 2 and 4 have
   * no such constructor and must go through the two-argument one.
   */
  public ApplyMosaicTask(FrameActivity frameActivity) {
    this(frameActivity, 3);
  }

  public ApplyMosaicTask(LabPixzDoubleActivity outer) {
    this(outer, 5);
  }

  public ApplyMosaicTask(LabPixzDripActivity drip) {
    this(drip, 6);
  }

  public ApplyMosaicTask(LabPixzExposureActivity exposure) {
    this(exposure, 7);
  }

  public ApplyMosaicTask(LabPixzNeonActivity neon) {
    this(neon, 8);
  }

  public ApplyMosaicTask(LabPixzOverlayActivity overlay) {
    this(overlay, 9);
  }

  public ApplyMosaicTask(LabPixzPixActivity pix) {
    this(pix, 10);
  }

  public ApplyMosaicTask(LabPixzSilhoutteActivity silhouette) {
    this(silhouette, 11);
  }

  public ApplyMosaicTask(PhotoEditPortraitActivity portrait) {
    this(portrait, 12);
  }

  public ApplyMosaicTask(ProfileActivity profile) {
    this(profile, 13);
  }

  public ApplyMosaicTask(RemoveBgActivity removeBg) {
    this(removeBg, 14);
  }

  /**
   * Nothing ties outer to mode. A mismatched pair fails with ClassCastException at the first cast
   * of target, which for mode 4 happens in onPreExecute and for mode 0 only in deliverResult.
   */
  public ApplyMosaicTask(Object outer, int mode) {
    this.mode = mode;
    target = outer;
  }

  @Override
  public final void onPreExecute() {
    // Only mode 4 does visible work here. Modes 0 to 2 break out without calling the superclass,
    // and every other mode calls the superclass hook, which is empty in AsyncTask itself.
    switch (mode) {
      case 0: {
        break;
      }
      case 1: {
        break;
      }
      case 2: {
        break;
      }
      case 3: {
        super.onPreExecute();
        return;
      }
      case 4: {
        // The literal 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(((LabPixzCutOutActivity) target).getApplicationContext(), R.string.loading, 1).show();
        return;
      }
      case 5: {
        super.onPreExecute();
        return;
      }
      case 6: {
        super.onPreExecute();
        return;
      }
      case 7: {
        super.onPreExecute();
        return;
      }
      case 8: {
        super.onPreExecute();
        return;
      }
      case 9: {
        super.onPreExecute();
        return;
      }
      case 10: {
        super.onPreExecute();
        return;
      }
      case 11: {
        super.onPreExecute();
        return;
      }
      case 12: {
        super.onPreExecute();
        return;
      }
      case 13: {
        super.onPreExecute();
        return;
      }
      default: {
        super.onPreExecute();
        return;
      }
    }
  }

  @Override
  public final Object doInBackground(Object[] params) {
    // Runs on the background thread, and the returned object reaches onPostExecute unchanged. Each
    // case's return type must therefore match the cast made there: a String for mode 4 and a
    // Bitmap for every other mode.
    switch (mode) {
      case 0: {
        // The caller must pass a real Bitmap[] to execute. An Object[] that merely holds a Bitmap
        // would throw ClassCastException on this cast.
        final Bitmap[] bitmaps = (Bitmap[]) params;
        final Bitmap originalBitmap = bitmaps[0];
        // begin and end bracket the work for this input, and end is reached on both the filtering
        // path and the empty-input path.
        final ProcessingSession session = ProcessingSession.getInstance();
        session.begin();
        Bitmap outputBitmap;
        // A null or zero-sized input skips the handler and yields null. deliverResult then applies
        // nothing but still dismisses the fragment.
        if ((originalBitmap != null) && originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0) {
          final CGEImageHandler handler = new CGEImageHandler();
          handler.a(originalBitmap);
          handler.c("");
          handler.b();
          outputBitmap = handler.nativeGetResultBitmap(handler.a);
          session.end();
        } else {
          outputBitmap = null;
          session.end();
        }
        // The input bitmap is recycled here, so the caller must not draw or reuse it after
        // execute. Clearing the slot also drops the array's reference to it.
        if (bitmaps[0] != null) bitmaps[0].recycle();
        bitmaps[0] = null;
        return outputBitmap;
      }
      case 1: {
        // Modes 1 and 2 share this helper, which switches on mode again to either crop or render
        // the mosaic.
        return buildMosaicBitmap();
      }
      case 2: {
        return buildMosaicBitmap();
      }
      case 3: {
        return captureActivityBitmap();
      }
      case 4: {
        String imagePath = null;
        try {
          // The bitmap shown in maskView is stored on the activity as workBitmap before it is
          // saved. The cast requires that view to hold a BitmapDrawable.
          final BitmapDrawable drawable = (BitmapDrawable) ((LabPixzCutOutActivity) this.target).maskView.getDrawable();
          ((LabPixzCutOutActivity) this.target).workBitmap = drawable.getBitmap();
          // The file name is the current time as four-digit year, month, day, an underscore, then
          // hours, minutes and seconds. Locale.ENGLISH keeps the digits ASCII whatever the device
          // locale, and two saves within one second pass the same name.
          imagePath = ImageSaver.saveBitmap(((LabPixzCutOutActivity) this.target), ((LabPixzCutOutActivity) this.target).workBitmap,
              new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
        }
        catch (IOException e) {
          // On an IOException imagePath stays null, and onPostExecute then shows a toast instead
          // of opening ShareActivity.
          e.printStackTrace();
        }
        return imagePath;
      }
      case 5: {
        return captureActivityBitmap();
      }
      case 6: {
        return captureActivityBitmap();
      }
      case 7: {
        return captureActivityBitmap();
      }
      case 8: {
        return captureActivityBitmap();
      }
      case 9: {
        return captureActivityBitmap();
      }
      case 10: {
        return captureActivityBitmap();
      }
      case 11: {
        return captureActivityBitmap();
      }
      case 12: {
        return captureActivityBitmap();
      }
      case 13: {
        return captureActivityBitmap();
      }
    }
    // Reached for mode 14 and for any mode not listed above; all of these end in the
    // RemoveBgActivity branch of captureActivityBitmap.
    return captureActivityBitmap();
  }

  @Override
  public final void onPostExecute(Object result) {
    // Mode 4 must return before the Bitmap cast at the end, because its result is a String path.
    switch (mode) {
      case 4: {
        final String path = (String) result;
        final LabPixzCutOutActivity activity = (LabPixzCutOutActivity) target;
        // A null path means saving threw. The user sees a long toast with R.string.saved and no
        // screen is opened.
        if (path == null) {
          Toast.makeText(activity.getApplicationContext(), R.string.saved, Toast.LENGTH_LONG).show();
          return;
        }
        // Premium or purchased users go straight to ShareActivity. Everyone else goes through
        // backHandler with the cut-out save setting and false as the second argument, where the
        // capture modes that use such a helper pass true.
        if (AppConfig.isPremium || activity.isPurchased) {
          final Intent intent = new Intent(activity, ShareActivity.class);
          intent.putExtra("path", path);
          ApplyMosaicTask.startActivityIfPresent((Context)activity, intent);
        } else {
          final Intent intent = new Intent(activity, ShareActivity.class);
          intent.putExtra("path", path);
          activity.backHandler.showInterstitialThenStart(intent, false, AppSettings.isInterCutOutSave);
        }
        return;
      }
    }
    // Every other mode yields a Bitmap or null, and deliverResult routes it by mode.
    deliverResult((Bitmap) result);
  }

  // Mode 1 returns the cropped image; otherwise draws the mosaic strokes over the
  // source bitmap and layers that on top of the original bitmap.
  public final Bitmap buildMosaicBitmap() {
    int mode = this.mode; switch (mode) {
      case 1: {
        // Mode 1 only reads the crop view's current result; nothing is drawn here.
        return ((CropDialog) target).cropImageView.getCroppedBitmap();
      }
      default: {
        // In mode 2 the target must be a MosaicDialogFragment whose view, sourceBitmap and
        // originalBitmap are all set, and the view must be laid out so its width and height are
        // non-zero.
        final MosaicDialogFragment dlg = (MosaicDialogFragment) target;
    final MosaicView mosaicView = dlg.mosaicView;
    final Bitmap srcBitmap = dlg.sourceBitmap;
    final Bitmap maskBitmap = dlg.originalBitmap;
    final int w = mosaicView.getWidth();
    final int h = mosaicView.getHeight();
    // Strokes are painted at view size, and the layers are later stretched to the source size. For
    // example, a 1080x1440 view over a 3000x4000 source gives a 1080x1440 pathBitmap that is
    // scaled up to 3000x4000 in the result.
    final Bitmap pathBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    final Canvas pathCanvas = new Canvas(pathBitmap);
    // A null source rect draws the whole bitmap, stretched to fill the w by h destination.
    pathCanvas.drawBitmap(
            srcBitmap,
            null,
            new RectF(0.0F, 0.0F, w, h),
            null
    );
    // Strokes are painted in list order, so a later stroke covers an earlier one where they
    // overlap.
    for (final MosaicStroke stroke : mosaicView.strokes) {
      pathCanvas.drawPath(stroke.path, stroke.paint);
    }
    // The result takes the source bitmap's size rather than the view's, so the output keeps the
    // image resolution.
    final Bitmap result = Bitmap.createBitmap(
            srcBitmap.getWidth(),
            srcBitmap.getHeight(),
            Bitmap.Config.ARGB_8888
    );
    final Canvas resultCanvas = new Canvas(result);
    // originalBitmap is drawn first and pathBitmap on top of it, so the original shows only where
    // pathBitmap's pixels are transparent.
    resultCanvas.drawBitmap(
            maskBitmap,
            null,
            new RectF(0.0F, 0.0F, srcBitmap.getWidth(), srcBitmap.getHeight()),
            null
    );
    resultCanvas.drawBitmap(
            pathBitmap,
            null,
            new RectF(0.0F, 0.0F, srcBitmap.getWidth(), srcBitmap.getHeight()),
            null
);
        return result;
      }
    }
  }

  // Captures the target activity's canvas view as a bitmap.
  public final Bitmap captureActivityBitmap() {
    int mode = this.mode;
    // Each case turns on one container's drawing cache, draws the container through
    // drawViewToBitmap, then turns the cache off. In cases with a try, an exception is swallowed,
    // null is returned and finally still resets the flag.
    switch (mode) {
    // FrameActivity
    case 3: {
      final FrameActivity activity = (FrameActivity) target;
      activity.adContainer.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.adContainer);
      } catch(Exception e){} finally {
        activity.adContainer.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // LabPixzDoubleActivity
    case 5: {
      final LabPixzDoubleActivity activity = (LabPixzDoubleActivity) target;
      activity.containerLayout.setDrawingCacheEnabled(true);
      // Cases 5, 7 and 8 have no try, so an exception from drawing propagates out of
      // doInBackground.
      Bitmap bitmapify = drawViewToBitmap(activity.containerLayout);
      activity.containerLayout.setDrawingCacheEnabled(false);
      return bitmapify;
    }
    // LabPixzDripActivity
    case 6: {
      final LabPixzDripActivity activity = (LabPixzDripActivity) target;
      activity.rootLayout.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.rootLayout);
      } catch(Exception e){} finally {
        activity.rootLayout.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // LabPixzExposureActivity
    case 7: {
      final LabPixzExposureActivity activity = (LabPixzExposureActivity) target;
      activity.container.setDrawingCacheEnabled(true);
      Bitmap bitmapify = drawViewToBitmap(activity.container);
      activity.container.setDrawingCacheEnabled(false);
      return bitmapify;
    }
    // LabPixzNeonActivity
    case 8: {
      final LabPixzNeonActivity activity = (LabPixzNeonActivity) target;
      activity.imageContainer.setDrawingCacheEnabled(true);
      Bitmap bitmapify = drawViewToBitmap(activity.imageContainer);
      // The capture is rescaled with filtering to the static faceBitmap's size. For example, a
      // 1080x1080 container against a 2048x1536 faceBitmap gives a 2048x1536 result, matching that
      // image rather than the screen.
      bitmapify = Bitmap.createScaledBitmap(
          bitmapify,
          LabPixzNeonActivity.faceBitmap.getWidth(),
          LabPixzNeonActivity.faceBitmap.getHeight(),
          true
      );
      activity.imageContainer.setDrawingCacheEnabled(false);
      return bitmapify;
    }
    // LabPixzOverlayActivity
    case 9: {
      final LabPixzOverlayActivity activity = (LabPixzOverlayActivity) target;
      activity.containerLayout.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.containerLayout);
      } catch(Exception e){} finally {
        activity.containerLayout.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // LabPixzPixActivity
    case 10: {
      final LabPixzPixActivity activity = (LabPixzPixActivity) target;
      activity.frameContainer.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.frameContainer);
      } catch(Exception e){} finally {
        activity.frameContainer.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // LabPixzSilhoutteActivity
    case 11: {
      final LabPixzSilhoutteActivity activity = (LabPixzSilhoutteActivity) target;
      activity.squareLayout.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.squareLayout);
      } catch(Exception e){} finally {
        activity.squareLayout.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // PhotoEditPortraitActivity
    case 12: {
      final PhotoEditPortraitActivity activity = (PhotoEditPortraitActivity) target;
      activity.containerLayout.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.containerLayout);
      } catch(Exception e){} finally {
        activity.containerLayout.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    // ProfileActivity
    case 13: {
      final ProfileActivity activity = (ProfileActivity) target;
      activity.adContainer.setDrawingCacheEnabled(true);
      Bitmap bitmapify = null;
      try {
        bitmapify = drawViewToBitmap(activity.adContainer);
      } catch(Exception e){} finally {
        activity.adContainer.setDrawingCacheEnabled(false);
      }
      return bitmapify;
    }
    }
    // RemoveBgActivity
    final RemoveBgActivity activity = (RemoveBgActivity) target;
    activity.containerLayout.setDrawingCacheEnabled(true);
    Bitmap bitmapify = null;
    try {
      bitmapify = drawViewToBitmap(activity.containerLayout);
    } catch(Exception e){} finally {
      activity.containerLayout.setDrawingCacheEnabled(false);
    }
    return bitmapify;
  }

  // Draws the view group into a new bitmap of its size.
  public final Bitmap drawViewToBitmap(ViewGroup container) {
    // Every branch makes an ARGB_8888 bitmap of the container's current width and height and draws
    // the view into it; the branches differ only in their comments. The container must be laid
    // out, since Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
    int mode = this.mode; switch (mode) {
      case 3: {
        // FrameActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        // draw renders the container and its children onto the canvas backed by the new bitmap,
        // which is returned.
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 5: {
        // LabPixzDoubleActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 6: {
        // LabPixzDripActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 7: {
        // LabPixzExposureActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 8: {
        // LabPixzNeonActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 9: {
        // LabPixzOverlayActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 10: {
        // LabPixzPixActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 11: {
        // LabPixzSilhoutteActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 12: {
        // PhotoEditPortraitActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
      case 13: {
        // ProfileActivity view drawing
        final Bitmap bitmap = Bitmap.createBitmap(
            container.getWidth(),
            container.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        container.draw(new Canvas(bitmap));
        return bitmap;
      }
    }
    // RemoveBgActivity view drawing
    final Bitmap bitmap = Bitmap.createBitmap(
        container.getWidth(),
        container.getHeight(),
        Bitmap.Config.ARGB_8888
    );
    container.draw(new Canvas(bitmap));
    return bitmap;
  }

  // Applies the bitmap to the editor or stores it and moves on to LabPixzActivity.
  public final void deliverResult(Bitmap result) {
    // Called from onPostExecute on the UI thread. Modes 0 to 2 apply the bitmap to
    // LabPixzActivity's photoEditor, and the other modes store it statically and build an intent
    // for LabPixzActivity.
    int mode = this.mode; switch (mode) {
      case 0: {
        if (result != null) {
          // The fragment's presenter must be the LabPixzActivity instance. currentMode is set to 1
          // and scheduleAfterLayout is called, as in mode 1.
          final LabPixzActivity activity = (LabPixzActivity) ((RatioFragment) target).presenter;
          activity.photoEditor.setImageSource(result);
          activity.currentMode = 1;
          activity.scheduleAfterLayout();
        }
        ((RatioFragment) target).dismiss();
        return;
      }
      case 1: {
        final CropDialog dlg = (CropDialog) target;
    // The dialog's callback field must be the LabPixzActivity that opened it.
    final LabPixzActivity activity = (LabPixzActivity) dlg.callback;
    activity.photoEditor.setImageSource(result);
    activity.currentMode = 1;
    activity.scheduleAfterLayout();
        dlg.dismiss();
        return;
      }
      case 2: {
        final MosaicDialogFragment dlg = (MosaicDialogFragment) target;
    // The dialog's effectTask field must be the LabPixzActivity. Unlike modes 0 and 1, this mode
    // sets currentMode without calling scheduleAfterLayout.
    final LabPixzActivity activity = (LabPixzActivity) dlg.effectTask;
    activity.photoEditor.setImageSource(result);
    activity.currentMode = 1;
        dlg.dismiss();
        return;
      }
      case 3: {
        // Only a non-null capture overwrites ColorFilterUtils.bitmap, so a failed capture leaves
        // whatever was stored earlier in place.
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final FrameActivity activity = (FrameActivity) target;
        // Both branches are identical, so serviceStatus does not change the outcome here. Unlike
        // the later modes, setResult is called without the intent.
        if (activity.serviceStatus) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK);
          activity.dialogHelper.showInterstitialThenStart(intent, true, AppSettings.isInterFrameSave);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK);
          activity.dialogHelper.showInterstitialThenStart(intent, true, AppSettings.isInterFrameSave);
        }
        return;
      }
      case 5: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzDoubleActivity activity = (LabPixzDoubleActivity) target;
        // Mode 5 has no service-flag branch: it always passes the intent, along with
        // isInterSaveShadow.
        final Intent intent = new Intent(activity, LabPixzActivity.class);
        intent.putExtra("MESSAGE","done");
        activity.setResult(Activity.RESULT_OK);
        activity.backHandler.showInterstitialThenStart(intent, true, AppSettings.isInterSaveShadow);
        return;
      }
      case 6: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzDripActivity activity = (LabPixzDripActivity) target;
        // When the flag is false, the same result is set but null is passed in place of the
        // intent. The same split appears in modes 7 to 10 and 12 to 14, each with its own flag,
        // helper field and AppSettings setting.
        if (activity.serviceRunning) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.adsHelper.showInterstitialThenStart(intent, true, AppSettings.isInterSaveDrip);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.adsHelper.showInterstitialThenStart(null, true, AppSettings.isInterSaveDrip);
        }
        return;
      }
      case 7: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzExposureActivity activity = (LabPixzExposureActivity) target;
        if (activity.serviceStatus) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          // Each mode passes its own AppSettings flag, here isInterSaveExposure, so the
          // interstitial behaviour is set separately for each editor.
          activity.backHandler.showInterstitialThenStart(intent, true, AppSettings.isInterSaveExposure);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.backHandler.showInterstitialThenStart(null, true, AppSettings.isInterSaveExposure);
        }
        return;
      }
      case 8: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzNeonActivity activity = (LabPixzNeonActivity) target;
        if (activity.isServiceActive) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.interstitialManager.showInterstitialThenStart(intent, true, AppSettings.isInterSaveNeon);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.interstitialManager.showInterstitialThenStart(null, true, AppSettings.isInterSaveNeon);
        }
        return;
      }
      case 9: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzOverlayActivity activity = (LabPixzOverlayActivity) target;
        if (activity.serviceStatus) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(intent, true, AppSettings.isInterSaveOverlay);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterSaveOverlay);
        }
        return;
      }
      case 10: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzPixActivity activity = (LabPixzPixActivity) target;
        if (activity.serviceActive) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(intent, true, AppSettings.isInterSaveLabPix);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterSaveLabPix);
        }
        // Runs after either branch has called exitDialog, so the preview refresh happens in both
        // cases.
        activity.refreshCanvasPreview();
        return;
      }
      case 11: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final LabPixzSilhoutteActivity activity = (LabPixzSilhoutteActivity) target;
        // Mode 11 uses no interstitial helper. With serviceStatus set it starts LabPixzActivity
        // directly, and in both branches the activity finishes itself with RESULT_OK and the
        // intent.
        if (activity.serviceStatus) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK, intent);
          ApplyMosaicTask.startActivityIfPresent((Context)activity, intent);
          activity.finish();
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        }
        return;
      }
      case 12: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final PhotoEditPortraitActivity activity = (PhotoEditPortraitActivity) target;
        if (activity.serviceEnabled) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(intent, true, AppSettings.isInterSavePortrait);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE", "done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterSavePortrait);
        }
        return;
      }
      case 13: {
        super.onPostExecute(result);
        if (result != null) ColorFilterUtils.bitmap = result;
        final ProfileActivity activity = (ProfileActivity) target;
        if (activity.serviceStatus) {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.backPressHandler.showInterstitialThenStart(intent, true, AppSettings.isInterSaveProfile);
        } else {
          final Intent intent = new Intent(activity, LabPixzActivity.class);
          intent.putExtra("MESSAGE","done");
          activity.setResult(Activity.RESULT_OK, intent);
          activity.backPressHandler.showInterstitialThenStart(null, true, AppSettings.isInterSaveProfile);
        }
        return;
      }
    }
    // RemoveBgActivity
    super.onPostExecute(result);
    if (result != null) ColorFilterUtils.bitmap = result;
    final RemoveBgActivity activity = (RemoveBgActivity) target;
    // Same split as modes 7 to 13, using interstitialHelper and isInterSaveRemoveBg.
    if (activity.serviceStatus) {
      final Intent intent = new Intent(activity, LabPixzActivity.class);
      intent.putExtra("MESSAGE","done");
      activity.setResult(Activity.RESULT_OK, intent);
      activity.interstitialHelper.showInterstitialThenStart(intent, true, AppSettings.isInterSaveRemoveBg);
    } else {
      final Intent intent = new Intent(activity, LabPixzActivity.class);
      intent.putExtra("MESSAGE","done");
      activity.setResult(Activity.RESULT_OK, intent);
      activity.interstitialHelper.showInterstitialThenStart(null, true, AppSettings.isInterSaveRemoveBg);
    }
  }

  // Logs the call and starts the activity unless the intent is null.
  public static void startActivityIfPresent(Context ctx, Intent intent) {
    // The fixed log line is written before the null check, so it appears even when no activity is
    // started.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) return;
    ctx.startActivity(intent);
  }
}
