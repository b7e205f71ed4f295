/*
 * Runs one of three deferred jobs, picked by kind, with first, second and flag holding that job's
 * inputs. Kind 0 is posted by InterstitialAdManager: it shows the shared AdMob interstitial,
 * resets the stored ad counter unless this is the first show after the splash screen, and installs
 * a dismissal callback that carries the intent. Kind 1 polls a SwipeDismissBehavior frame by frame
 * until it stops settling, then notifies its dismiss listener. Any other kind uploads a bitmap as
 * an OpenGL texture into an ImageFilterState and records the image size.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.listeners.AdDismissCallback;
import dismiss.DismissHandler;
import app.filter.ImageFilterState;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public final class TaskRunnable implements Runnable {

    /**
     * Kind 0: first is the InterstitialAdManager, second an Intent and flag finishActivity. Kind
     * 1: first is the SwipeDismissBehavior and second the View. Any other kind: first is the
     * ImageFilterState, second the Bitmap, and flag is passed to loadTexture.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean flag;

    public TaskRunnable(final Object first, final Object second, final boolean flag, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                InterstitialAdManager interAdManager = (InterstitialAdManager)first;
                if (interAdManager.activity != null && InterstitialAdManager.interstitialAd != null) {
                    Intent intent = (Intent)second;
                    InterstitialAdManager.interstitialAd.show(interAdManager.activity);
                    Log.i("iamdevap", "isFromSplash showAD(  = " + InterstitialAdManager.isFromSplash + " counter  = " + ((SharedPreferences) interAdManager.prefs.target).getInt("InterAdCounter", 2));
                    // The first AdMob show in the process only clears isFromSplash and leaves the
                    // counter alone. Every later show resets InterAdCounter to 0, so
                    // InterstitialAdManager must count back up to InterServerCounter before the
                    // next ad.
                    if (InterstitialAdManager.isFromSplash) {
                        InterstitialAdManager.isFromSplash = false;
                    }
                    else {
                        ((SharedPreferences.Editor) interAdManager.prefs.holder).putInt("InterAdCounter", 0);
                        ((SharedPreferences.Editor) interAdManager.prefs.holder).commit();
                    }
                    // Set after show returns; the callback receives the manager, the intent and
                    // the finish flag, with kind 1.
                    InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(interAdManager, intent, flag, 1));
                    return;
                }
                // If the ad is gone when the delay ends, only the loading dialog is closed; the
                // intent is not started here.
                if (interAdManager.loadingDialog != null && interAdManager.loadingDialog.isShowing() && !interAdManager.activity.isDestroyed()) {
                    interAdManager.loadingDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)first;
                int dragState = swipeDismissBehavior.getDragState();
                // Kind 1: while the behavior is still settling, this re-posts itself for the next
                // animation frame. The listener is called only once that stops, and only if flag
                // is set.
                if (dragState == SwipeDismissBehavior.STATE_SETTLING) {
                    ViewCompat.postOnAnimation((View)second, this);
                    return;
                }
                if (flag) {
                    SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
                    if (listener != null) {
                        ((DismissHandler)listener).onDismiss((View)second);
                    }
                }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap)second;
                Bitmap paddedBitmap = null;
                // Odd widths are padded by one transparent column before loading.
                if (bitmap.getWidth() % 2 == 1) {
                    // For example, a 101×60 bitmap becomes a 102×60 copy. The original is drawn at
                    // the origin, so the extra right-hand column stays transparent.
                    paddedBitmap = Bitmap.createBitmap(1 + bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    paddedBitmap.setDensity(bitmap.getDensity());
                    Canvas canvas = new Canvas(paddedBitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    ((ImageFilterState)first).getClass();
                }
                else {
                    ((ImageFilterState)first).getClass();
                }
                ImageFilterState imFilterState = (ImageFilterState)first;
                // The padded copy is uploaded when it exists. The current textureId is passed in
                // and replaced by the returned id, and flag goes to loadTexture unchanged.
                imFilterState.textureId = OpenGlUtils.loadTexture(paddedBitmap != null ? paddedBitmap : bitmap, imFilterState.textureId, flag);
                // Only the temporary padded copy is recycled; the caller's bitmap is left
                // untouched.
                if (paddedBitmap != null) {
                    paddedBitmap.recycle();
                }
                // The stored size is the original bitmap's, for example 101 rather than the padded
                // 102, and it is set before onImageSizeChanged runs.
                imFilterState.imageWidth = bitmap.getWidth();
                imFilterState.imageHeight = bitmap.getHeight();
                imFilterState.onImageSizeChanged();
            }
        }
    }
}
