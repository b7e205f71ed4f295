/*
 * Keeps a loading dialog in step with an image load for the silhouette screen: onStarted shows the
 * dialog, and showBitmap or onFailed dismisses it. showBitmap also puts the bitmap into
 * pickedImageView. onFailure, from ErrorCallback, only shows a short toast with the fail string.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.loader.LoadCallback;
import app.task.ErrorCallback;
import com.bumptech.glide.LoadingHelpers;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;

public final class SilhouetteImageCallback implements ErrorCallback, LoadCallback
{

    public final LabPixzSilhoutteActivity activity;

    public SilhouetteImageCallback(LabPixzSilhoutteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed() {
        LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        LabPixzSilhoutteActivity activity = this.activity;
        LoadingHelpers.dismissLoadingDialog(activity);
        activity.pickedImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onStarted() {
        LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public void onFailure(Exception exc) {
        Bitmap bitmap = LabPixzSilhoutteActivity.segmentInputBitmap;
        Toast.makeText(this.activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, Toast.LENGTH_SHORT).show();
    }


}
