/*
 * Runs one of several editor jobs for LabPixzActivity off the UI thread, chosen by the mode passed
 * at construction; onPreExecute, doInBackground and onPostExecute each switch on that mode. Every
 * mode first shows the activity's loading overlay. doInBackground decodes and EXIF-rotates a file
 * (0), saves the current bitmap and returns its path (1), fetches the brush bitmap or a blurred
 * copy through produceBitmap (2, 3), caps a passed-in bitmap's size (4) or renders two filtered
 * copies of the current bitmap (5). onPostExecute passes bitmaps to applyResult for modes 0 and 2
 * to 4, opens the share screen for mode 1 and the mosaic dialog for mode 5. For any other mode it
 * launches the tool activity chosen by the activity's pendingActionId.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.exifinterface.media.ExifInterface;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBodyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.wysaid.nativePort.CGEImageHandler;

import flags.AppConfig;
import app.image.MosaicDialogFragment;
import app.image.RatioFragment;
import processing.ProcessingSession;
import filters.ColorFilterUtils;
import util.ImageSaver;
import com.caldano.pixzlab.R;

public final class LabPixzTask extends AsyncTask {
    /**
     * Has the value of mode 0, which each switch below treats as loading an image file.
     */
    public static final int TASK_NONE = 0;
    /**
     * Fixed per instance, so an instance does one kind of job; any value outside 0 to 5 takes the
     * default branches.
     */
    public final int mode;
    public final LabPixzActivity activity;

    public LabPixzTask(LabPixzActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * Called from doInBackground for modes 2 and 3, so its waiting happens on the worker thread:
     * mode 2 returns the brush bitmap, every other mode a blurred copy of the current editor
     * bitmap.
     */
    public Bitmap produceBitmap() {
        LabPixzActivity activity1 = this.activity;
        switch (this.mode) {
            case 2:
                // One-element array so the callback object can hand back a bitmap through a final
                // reference.
                final Bitmap[] bitmapHolder = new Bitmap[]{null};
                // Ask the brush view for its bitmap and poll until the callback has filled the holder
                while (true) {
                    Bitmap bitmap = bitmapHolder[0];
                    if (bitmap != null) {
                        return bitmap;
                    }
                    try {
                        // Each pass of the outer loop issues a request, and the inner loop sleeps
                        // in 100 ms steps until slot 0 is filled; an exception from the request is
                        // swallowed and the outer loop asks again.
                        activity1.brushController.requestBitmap(new androidx.core.view.a_2(bitmapHolder, 4));
                        while (bitmapHolder[0] == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            default:
                // Blur strength 5.0 applied to whatever bitmap the editor currently holds.
                return com.bumptech.glide.AppSettings.blur(activity1.photoEditor.getCurrentBitmap(), 5.0f);
        }
    }

    /**
     * Modes 0, 4 and any unlisted mode only load the bitmap and schedule post-layout work; mode 2
     * also clears stickers and undoes the hiding done in onPreExecute; mode 3 shows the result in
     * a dialog instead of loading it.
     */
    public void applyResult(Bitmap resultBitmap) {
        switch (this.mode) {
            case 0:
                this.activity.photoEditor.setImageSource(resultBitmap);
                this.activity.scheduleAfterLayout();
                return;
            case 2:
                this.activity.photoEditor.setImageSource(resultBitmap);
                this.activity.photoEditor.getStickers().clear();
                // Restores the surface alpha that onPreExecute set to 0 for mode 2.
                this.activity.photoEditor.getGLSurfaceView().setAlpha(1.0f);
                this.activity.setLoadingVisible(false);
                this.activity.scheduleAfterLayout();
                return;
            case 3:
                this.activity.setLoadingVisible(false);
                // A null blur result gets a toast instead of the dialog.
                if (resultBitmap != null) {
                    LabPixzActivity activity = this.activity;
                    Bitmap originalBitmap = activity.photoEditor.getCurrentBitmap();
                    RatioFragment fragment = new RatioFragment();
                    // The fragment gets the unblurred current bitmap as preview, the blurred one
                    // as thumbnail and the activity as its presenter.
                    fragment.previewBitmap = originalBitmap;
                    fragment.thumbBitmap = resultBitmap;
                    fragment.presenter = activity;
                    fragment.show(activity.getSupportFragmentManager(), "RatioFragment");
                } else {
                    Toast.makeText(this.activity, com.caldano.pixzlab.R.string.some_issue_please_try_later, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                this.activity.photoEditor.setImageSource(resultBitmap);
                this.activity.scheduleAfterLayout();
                return;
        }
    }

    public void onPostExecute(Object object) {
        switch (this.mode) {
            case 0:
                applyResult((Bitmap) object);
                return;
            // The mode 1 result is the saved file's absolute path, or null when saving failed.
            case 1:
                this.activity.setLoadingVisible(false);

                if (object == null) {
                    Toast.makeText(this.activity.getApplicationContext(), com.caldano.pixzlab.R.string.oop_something_went_wrong, Toast.LENGTH_LONG).show();
                } else {
                    // Without premium status or a purchase, the share screen is started through
                    // the interstitial helper with the isInterEditorSave flag passed along;
                    // otherwise it is started directly.
                    if (!(AppConfig.isPremium || this.activity.hasProductPurchase)) {
                        Log.i("adtrace", " LabPixzActivity Show ad = ");
                        Intent intent2 = new Intent(this.activity, ShareActivity.class);
                        intent2.putExtra("path", (String) object);
                        this.activity.dialogHelper.showInterstitialThenStart(intent2, true, com.bumptech.glide.AppSettings.isInterEditorSave);
                    } else {
                        Intent newBitmap = new Intent(this.activity, ShareActivity.class);
                        newBitmap.putExtra("path", (String) object);
                        startActivitySafely(this.activity, newBitmap);
                    }
                }
                return;
            case 2:
                applyResult((Bitmap) object);
                return;
            case 3:
                applyResult((Bitmap) object);
                return;
            case 4:
                applyResult((Bitmap) object);
                return;
            case 5:
                // Index 0 is the first render and index 1 the blur-lerp render, in the order
                // doInBackground added them.
                final List<Bitmap> bitmaps = (List<Bitmap>) object;
                this.activity.setLoadingVisible(false);

                // Either render can be null when the current bitmap was missing or zero-sized;
                // then nothing is shown, since break leaves the switch without reaching default.
                if (bitmaps.get(0) == null || bitmaps.get(1) == null) {
                    break;
                } else {

                    Bitmap img = bitmaps.get(0);
                    Bitmap mbitmap1 = bitmaps.get(1);

                    MosaicDialogFragment fragment = new MosaicDialogFragment();
                    // The dialog receives the first render as source and the blur render as
                    // original, with the activity as its effect task.
                    fragment.sourceBitmap = img;
                    fragment.originalBitmap = mbitmap1;
                    fragment.effectTask = this.activity;

                    fragment.show(this.activity.getSupportFragmentManager(), "MosaicFragment");
                    break;
                }
            default:
                // The current bitmap is placed in a static field before the tool activity is
                // started.
                ColorFilterUtils.bitmap = this.activity.photoEditor.getCurrentBitmap();

                Intent intent = null;

                // Each pendingActionId picks one tool activity; ids 19 and 8 both open the overlay
                // activity and are told apart by its static exposureMode flag and the openFrom
                // extra.
                if (this.activity.pendingActionId == 3) {
                    intent = new Intent(this.activity, LabPixzDripActivity.class);
                    intent.putExtra("openFrom", "openDripItem");

                } else if (this.activity.pendingActionId == 11) {
                    intent = new Intent(this.activity, LabPixzAdjustActivity.class);


                } else if (this.activity.pendingActionId == 13) {
                    intent = new Intent(this.activity, DessyActivity.class);


                } else if (this.activity.pendingActionId == 15) {
                    intent = new Intent(this.activity, SketchActivity.class);
                    intent.putExtra("openFrom", "openSketch");


                } else if (this.activity.pendingActionId == 6) {
                    intent = new Intent(this.activity, GlitchActivity.class);
                    intent.putExtra("openFrom", "openGlitch");


                } else if (this.activity.pendingActionId == 10) {
                    intent = new Intent(this.activity, PhotoEditPortraitActivity.class);
                    intent.putExtra("openFrom", "openPortrait");
                } else if (this.activity.pendingActionId == 5) {
                    intent = new Intent(this.activity, LabPixzNeonActivity.class);
                    intent.putExtra("openFrom", "openNeon");

                } else if (this.activity.pendingActionId == 14) {
                    intent = new Intent(this.activity, FrameActivity.class);
                    intent.putExtra("openFrom", "openFrame");


                } else if (this.activity.pendingActionId == 16) {
                    intent = new Intent(this.activity, LabPixzMotionActivity.class);
                    intent.putExtra("openFrom", "openFromTool");


                } else if (this.activity.pendingActionId == 12) {
                    intent = new Intent(this.activity, LabPixzDoubleActivity.class);
                    intent.putExtra("openFrom", "openFromTool");


                } else if (this.activity.pendingActionId == 18) {
                    intent = new Intent(this.activity, RemoveBgActivity.class);
                    intent.putExtra("openFrom", "openBg");


                } else if (this.activity.pendingActionId == 19) {
                    intent = new Intent(this.activity, LabPixzOverlayActivity.class);
                    intent.putExtra("openFrom", "openOverlay");
                    LabPixzOverlayActivity.exposureMode = false;


                } else if (this.activity.pendingActionId == 20) {
                    intent = new Intent(this.activity, LabPixzFilterActivity.class);
                    intent.putExtra("openFrom", "openFilter");


                } else if (this.activity.pendingActionId == 7) {
                    intent = new Intent(this.activity, ProfileActivity.class);
                    intent.putExtra("openFrom", "openProfile");


                } else if (this.activity.pendingActionId == 8) {
                    intent = new Intent(this.activity, LabPixzOverlayActivity.class);
                    intent.putExtra("openFrom", "openExposure");
                    LabPixzOverlayActivity.exposureMode = true;


                } else if (this.activity.pendingActionId == 9) {
                    intent = new Intent(this.activity, LabPixzPixActivity.class);
                    intent.putExtra("openFrom", "openPix");


                } else if (this.activity.pendingActionId == 17) {
                    intent = new Intent(this.activity, LabPixzBodyActivity.class);
                    intent.putExtra("openFrom", "openFromTool");


                } else if (this.activity.pendingActionId == 4) {
                    intent = new Intent(this.activity, PrismaActivity.class);
                    intent.putExtra("openFrom", "openPrisma");


                }


                intent.putExtra("booleanServicfeStatus", false);

                // Request code 900 routes the tool's result back to the activity's
                // onActivityResult.
                startActivityForResultSafely(this.activity, intent, 900);
                // The slide transition is applied right after the start call so it affects this
                // launch.
                this.activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                this.activity.setLoadingVisible(false);

                // If the sub-menu panel is still open it is slid down, so it is closed on return.
                if (this.activity.subMenuPanel.getVisibility() == View.VISIBLE) {
                    this.activity.slideDown(this.activity.subMenuPanel);
                }
                return;
        }
    }

    /**
     * Every mode shows the loading overlay; mode 2 also hides the GL surface until applyResult
     * restores it.
     */
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                this.activity.setLoadingVisible(true);
                return;
            case 1:
                this.activity.setLoadingVisible(true);
                return;
            case 2:
                this.activity.photoEditor.getGLSurfaceView().setAlpha(0.0f);
                this.activity.setLoadingVisible(true);
                return;
            case 3:
                this.activity.setLoadingVisible(true);
                return;
            case 4:
                this.activity.setLoadingVisible(true);
                return;
            case 5:
                this.activity.setLoadingVisible(true);
                return;
            default:
                this.activity.setLoadingVisible(true);
                return;
        }
    }

    /**
     * params is a String[] holding one file path in mode 0 and a Bitmap[] in mode 4; other modes
     * ignore it. Failures are logged and return null.
     */
    public Object doInBackground(Object[] params) {
        LabPixzActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                Bitmap result = null;
                try {
                    // The path is wrapped as a file Uri that serves both the decode and the EXIF
                    // read.
                    Uri uri = Uri.fromFile(new File(((String[]) params)[0]));
                    Bitmap sharedImageTemp = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);

                    // Before API 27 the bitmap is shrunk so its longer side is at most 1280: a
                    // 4000x3000 image gives max 3.125 and becomes 1280x960, while anything already
                    // within 1280 is left alone.
                    if (Build.VERSION.SDK_INT < 27) {
                        float max = Math.max(((float) sharedImageTemp.getWidth()) / 1280.0f, ((float) sharedImageTemp.getHeight()) / 1280.0f);
                        if (max > 1.0f) {
                            sharedImageTemp = Bitmap.createScaledBitmap(sharedImageTemp, (int) (((float) sharedImageTemp.getWidth()) / max), (int) (((float) sharedImageTemp.getHeight()) / max), false);
                        }
                    } else {
                        // From API 27 the size is kept as decoded.
                        sharedImageTemp = Bitmap.createScaledBitmap(sharedImageTemp, sharedImageTemp.getWidth(), sharedImageTemp.getHeight(), false);
                    }
                    int orientation;
                    // The EXIF orientation is read from a second stream on the same uri, closed by
                    // try-with-resources; a missing tag counts as normal orientation.
                    try (InputStream exifStream = activity.getContentResolver().openInputStream(uri)) {
                        orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }
                    Bitmap rotatedImage = com.bumptech.glide.ScreenHelpers.rotateByExif(sharedImageTemp, orientation);
                    // Recycles the unrotated bitmap only when rotation produced a different
                    // object, so the returned bitmap is never the recycled one.
                    if (rotatedImage != sharedImageTemp) {
                        sharedImageTemp.recycle();
                    }
                    result = rotatedImage;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            case 1:
                try {
                    // The file name is the current time formatted as yyyyMMdd_HHmmss with an
                    // English locale, so the digits are ASCII whatever the device locale.
                    return ImageSaver.saveBitmap(this.activity, this.activity.photoEditor.getCurrentBitmap(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return null;
            case 2:
                return produceBitmap();
            case 3:
                return produceBitmap();
            case 4:
                try {
                    // Mode 4 applies the same 1280 cap as mode 0 to the bitmap passed in, without
                    // any EXIF rotation.
                    Bitmap sharedImageTemp = ((Bitmap[]) params)[0];

                    if (Build.VERSION.SDK_INT < 27) {
                        float max = Math.max(((float) sharedImageTemp.getWidth()) / 1280.0f, ((float) sharedImageTemp.getHeight()) / 1280.0f);
                        if (max > 1.0f) {
                            sharedImageTemp = Bitmap.createScaledBitmap(sharedImageTemp, (int) (((float) sharedImageTemp.getWidth()) / max), (int) (((float) sharedImageTemp.getHeight()) / max), false);
                        }
                    } else {
                        sharedImageTemp = Bitmap.createScaledBitmap(sharedImageTemp, sharedImageTemp.getWidth(), sharedImageTemp.getHeight(), false);
                    }
                    return sharedImageTemp;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return null;
            case 5:
                final List<Bitmap> resutl = new ArrayList<>();
                Bitmap resultBitmap;
                Bitmap currentBitmap = this.activity.photoEditor.getCurrentBitmap();

                // Each of the two renders calls begin on the shared ProcessingSession first; a
                // missing or zero-sized bitmap skips the render and records null.
                ProcessingSession session = ProcessingSession.getInstance();

                session.begin();
                if (currentBitmap != null && currentBitmap.getWidth() > 0 && currentBitmap.getHeight() > 0) {
                    CGEImageHandler handler = new CGEImageHandler();
                    handler.a(currentBitmap);


                    String configString = "";
                    handler.c(configString);

                    handler.b();
                    resultBitmap = handler.nativeGetResultBitmap(handler.a);
                    session.end();
                } else {
                    resultBitmap = null;
                }

                resutl.add(resultBitmap);
                Bitmap originalBitmap = this.activity.photoEditor.getCurrentBitmap();

                session = ProcessingSession.getInstance();
                session.begin();
                if (originalBitmap != null && originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0) {
                    CGEImageHandler handler = new CGEImageHandler();
                    handler.a(originalBitmap);

                    // MessageFormat fills the placeholder, giving the config @blur lerp 0.8.
                    String configString = MessageFormat.format("@blur lerp {0}", "0.8");
                    handler.c(configString);

                    handler.b();
                    resultBitmap = handler.nativeGetResultBitmap(handler.a);
                    session.end();
                } else {
                    resultBitmap = null;
                }

                // Always two entries, nulls included, which onPostExecute case 5 relies on when it
                // reads indexes 0 and 1.
                resutl.add(resultBitmap);

                return resutl;
            default:
                return null;
        }
    }


    /**
     * Logs a fixed trace line, then does nothing for a null intent instead of starting an
     * activity.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as above, for a plain startActivity call.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
