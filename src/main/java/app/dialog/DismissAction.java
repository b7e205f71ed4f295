/*
 * On dismiss, picks an action from the type code. Code 0 finishes the Activity passed as param.
 * Codes 1 and 2, and any other value, cast the dialog field to one of three editing activities.
 * They then store the first Bitmap of the param array in that activity class's static field and
 * show it in its preview view.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class DismissAction implements DialogInterface.OnDismissListener {

    public final Object dialog;
    public final Object param;
    public final int type;

    public DismissAction(int type, Object dialog, Object param) {
        this.type = type;
        this.dialog = dialog;
        this.param = param;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Any type other than 0, 1 or 2 takes the RemoveBgActivity branch. For all non-zero codes,
        // param must be a Bitmap[] with at least one element.
        switch (type) {
            case 0:
                Activity activity = (Activity) param;
                activity.finish();
                break;
            case 1:
                LabPixzCutOutActivity cutOutActivity = (LabPixzCutOutActivity) dialog;
                // The assignment sets the static cache and passes the same bitmap to the view in
                // one step.
                cutOutActivity.maskView.setImageBitmap(LabPixzCutOutActivity.cachedBitmap = ((Bitmap[]) param)[0]);
                break;
            case 2:
                LabPixzDripActivity dripActivity = (LabPixzDripActivity) dialog;
                dripActivity.previewImage.setImageBitmap(LabPixzDripActivity.sourceBitmap = ((Bitmap[]) param)[0]);
                break;
            default:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) dialog;
                removeBgActivity.previewImage.setImageBitmap(RemoveBgActivity.savedBitmap = ((Bitmap[]) param)[0]);
                break;
        }
    }
}
