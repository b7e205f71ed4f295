/*
 * Lets a finger held on a view compare an effect screen's result with the image before the effect.
 * A down shows the original, and an up or cancel brings the result back. mode decides which screen
 * class the untyped activity is cast to and which of its views or filters are swapped.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Before/after compare of the effect screens: while a finger is down the image without the effect
 * shows, and on release the result comes back. mode picks the screen: 1 adjust, 2 exposure,
 * 3 filter, 4 neon, 5 overlay, 7 sketch.
 */
public final class AdjustCallback implements View.OnTouchListener {
    /**
     * Cast to the screen that mode names, on each touch; a screen of another class throws
     * ClassCastException.
     */
    public final Object activity;
    public final int mode;

    public AdjustCallback(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The masked action of a second finger is a pointer action, so only the first finger's
        // down and the gesture's final up or a cancel switch the image.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            showOriginal(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            showOriginal(false);
        }
        // Returning true claims the whole gesture, which is what lets this view receive the later
        // up.
        return true;
    }

    private void showOriginal(boolean original) {
        // Result views are hidden while the original shows: a down gives INVISIBLE, a release
        // gives VISIBLE.
        int effect = original ? View.INVISIBLE : View.VISIBLE;
        switch (mode) {
            case 1: {
                LabPixzAdjustActivity adjust = (LabPixzAdjustActivity) activity;
                // The adjust screen swaps filters instead of views. A plain GPUImageFilter draws
                // the image unchanged, and filterGroup puts the adjustments back.
                adjust.gpuImageView.setFilter(original ? new GPUImageFilter() : adjust.filterGroup);
                return;
            }
            case 2: {
                LabPixzExposureActivity exposure = (LabPixzExposureActivity) activity;
                exposure.mainImage.setVisibility(effect);
                // The compare image is shown exactly while the main image is hidden. The filter
                // screen below does the same.
                exposure.compareImage.setVisibility(original ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 3: {
                LabPixzFilterActivity filter = (LabPixzFilterActivity) activity;
                filter.mainImage.setVisibility(effect);
                filter.compareImage.setVisibility(original ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 4: {
                LabPixzNeonActivity neon = (LabPixzNeonActivity) activity;
                neon.baseImageView.setVisibility(effect);
                neon.pickedImageView.setVisibility(effect);
                // previewView is static on the neon screen, so it is reached through the class.
                LabPixzNeonActivity.previewView.setVisibility(effect);
                return;
            }
            case 5:
                ((LabPixzOverlayActivity) activity).resultView.setVisibility(effect);
                return;
            // Every mode outside 1 to 5, not only 7, is treated as the sketch screen.
            default:
                ((SketchActivity) activity).resultView.setVisibility(effect);
        }
    }
}
