/*
 * Steps the cut-out preview through six bundled sample images, one per click, using the static
 * LabPixzCutOutActivity.zoomLevel as the shared position. Each step advances the level and loads
 * the matching drawable through BitmapHelpers.decodeResourceToFit, sized by the activity's
 * screenWidth and canvasHeight. Because the level is static, the position is kept across instances
 * of the activity while the process lives.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.BitmapHelpers;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;

public final class CutOutCycleClickListener implements View.OnClickListener
{

    public final LabPixzCutOutActivity activity;

    public CutOutCycleClickListener(LabPixzCutOutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Bitmap originalBitmap = LabPixzCutOutActivity.pickedBitmap;
        LabPixzCutOutActivity activity = this.activity;
        activity.getClass();
        // Level 6 wraps back to 1, so six clicks return to the first image; for example level 3
        // becomes 4 and shows lake_after. A level outside 1 to 6 matches no branch, leaving both
        // the level and the image unchanged.
        if (LabPixzCutOutActivity.zoomLevel == 1) {
            LabPixzCutOutActivity.zoomLevel = 2;
            // The view's current image is cleared before the new bitmap is decoded and set.
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.thrird_after, activity.screenWidth, activity.canvasHeight));
        } else if (LabPixzCutOutActivity.zoomLevel == 2) {
            LabPixzCutOutActivity.zoomLevel = 3;
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.tree_before, activity.screenWidth, activity.canvasHeight));
        } else if (LabPixzCutOutActivity.zoomLevel == 3) {
            LabPixzCutOutActivity.zoomLevel = 4;
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.lake_after, activity.screenWidth, activity.canvasHeight));
        } else if (LabPixzCutOutActivity.zoomLevel == 4) {
            LabPixzCutOutActivity.zoomLevel = 5;
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.portrait_after, activity.screenWidth, activity.canvasHeight));
        } else if (LabPixzCutOutActivity.zoomLevel == 5) {
            LabPixzCutOutActivity.zoomLevel = 6;
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.cat_after, activity.screenWidth, activity.canvasHeight));
        } else if (LabPixzCutOutActivity.zoomLevel == 6) {
            LabPixzCutOutActivity.zoomLevel = 1;
            activity.previewView.setImageBitmap(null);
            activity.previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(activity, R.drawable.first_bg, activity.screenWidth, activity.canvasHeight));
        }
    }


}
