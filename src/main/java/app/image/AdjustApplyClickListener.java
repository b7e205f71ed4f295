/*
 * Applies the adjust dialog's result: when Apply is tapped, the bitmap in the dialog's preview
 * becomes the editor's image source and the editor's currentMode is set to 1. The dialog closes in
 * every case.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * Apply button of the adjust dialog: the filtered preview goes back to the editor and the dialog
 * closes.
 */
public final class AdjustApplyClickListener implements View.OnClickListener {
    public final AdjustDialogFragment fragment;

    public AdjustApplyClickListener(AdjustDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable = fragment.previewView.getDrawable();
        // A preview without a BitmapDrawable, either empty or of another kind, leaves the editor
        // untouched, but the dialog still closes.
        if (drawable instanceof BitmapDrawable) {
            Bitmap result = ((BitmapDrawable) drawable).getBitmap();
            LabPixzActivity activity = (LabPixzActivity) fragment.callback;
            activity.photoEditor.setImageSource(result);
            activity.currentMode = 1;
        }
        fragment.dismiss();
    }
}
