package listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;

/**
 * Receives a loaded frame layer of the portrait screen: layer 0 is the back frame (right view),
 * layer 1 the front frame (left view), as in PhotoEditPortraitActivity.loadImages.
 */
public final class FrameLoadTarget extends CustomTarget<Bitmap> {
    public final PhotoEditPortraitActivity activity;
    public final int layer;

    public FrameLoadTarget(PhotoEditPortraitActivity activity, int layer) {
        this.activity = activity;
        this.layer = layer;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (layer == 0) {
            activity.rightImageView.setImageBitmap(bitmap);
        } else {
            activity.leftImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
