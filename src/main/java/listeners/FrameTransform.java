package listeners;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the load of a portrait frame layer (0 back, 1 front): a failure is logged, and either
 * way the target gets the outcome as usual.
 */
public final class FrameTransform implements RequestListener<Bitmap> {
    public final int layer;

    public FrameTransform(int layer) {
        this.layer = layer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Log.e("ContentValues", "frame layer " + layer + " failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
