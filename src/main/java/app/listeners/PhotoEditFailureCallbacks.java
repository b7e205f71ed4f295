/*
 * Pairs the loading-dialog callbacks with an error handler for the portrait editor. onStarted
 * shows the dialog, onFailed and showBitmap close it, and a loaded bitmap goes onto the frame view
 * rather than the preview. A reported exception only leads to the short failure toast, and the
 * exception itself is not logged.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.loader.LoadCallback;
import app.task.ErrorCallback;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;

public final class PhotoEditFailureCallbacks implements LoadCallback, ErrorCallback {
    public final PhotoEditPortraitActivity activity;

    public PhotoEditFailureCallbacks(PhotoEditPortraitActivity portraitActivity) {
        this.activity = portraitActivity;
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        PhotoEditPortraitActivity portraitActivity = this.activity;
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(portraitActivity);
        // Frame images go to frameImageView, which is separate from the static preview view that
        // PhotoEditCallbacks fills.
        portraitActivity.frameImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public final void onFailure(Exception exception) {
        Bitmap bitmap = PhotoEditPortraitActivity.sourceBitmap;
        Toast.makeText(this.activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, Toast.LENGTH_SHORT).show();
    }
}
