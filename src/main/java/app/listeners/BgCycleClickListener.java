/*
 * Cycles a static background mode through six steps on each click. Each step shows that step's
 * image in the activity's helpButton and also sets it as the window background. The mode is a
 * static field of LabPixzEraserBgActivity, so every instance of this listener and the activity
 * itself read and advance the same value.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;

public final class BgCycleClickListener implements View.OnClickListener {
    private final LabPixzEraserBgActivity activity;

    public BgCycleClickListener(LabPixzEraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LabPixzEraserBgActivity activity = this.activity;
        activity.getClass();
        // Only values 1 to 6 are handled, and 6 wraps back to 1. Any other value leaves the mode,
        // image and background unchanged. For example, a mode of 3 becomes 4 and loads the
        // resource for that step.
        int i = LabPixzEraserBgActivity.mode;
        if (i == 1) {
            LabPixzEraserBgActivity.mode = 2;
            // The old bitmap is detached before the new one is set. Each branch passes the same
            // resource id to both BitmapHelpers.decodeResourceToFit and BitmapHelpers.setWindowBackground.
            activity.helpButton.setImageBitmap(null);
            // The bitmap is decoded against the activity's screenWidth and maxHeight, so both must
            // hold real sizes before the first click.
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231865, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231865, activity);
        } else if (i == 2) {
            LabPixzEraserBgActivity.mode = 3;
            activity.helpButton.setImageBitmap(null);
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231864, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231864, activity);
        } else if (i == 3) {
            LabPixzEraserBgActivity.mode = 4;
            activity.helpButton.setImageBitmap(null);
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231867, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231867, activity);
        } else if (i == 4) {
            LabPixzEraserBgActivity.mode = 5;
            activity.helpButton.setImageBitmap(null);
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231868, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231868, activity);
        } else if (i == 5) {
            LabPixzEraserBgActivity.mode = 6;
            activity.helpButton.setImageBitmap(null);
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231869, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231869, activity);
        } else if (i == 6) {
            // Wrapping here means repeated clicks revisit the same six images in a fixed order.
            LabPixzEraserBgActivity.mode = 1;
            activity.helpButton.setImageBitmap(null);
            activity.helpButton.setImageBitmap(com.bumptech.glide.BitmapHelpers.decodeResourceToFit(activity, 2131231866, activity.screenWidth, activity.maxHeight));
            com.bumptech.glide.BitmapHelpers.setWindowBackground(2131231866, activity);
        }
    }
}
