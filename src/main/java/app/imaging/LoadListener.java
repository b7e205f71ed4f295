package app.imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Start and end of a preview image load (PreviewLoadListener). Handed to Glide as its request
 * listener: a finished load, or a failed one (with no resource), completes it.
 */
public interface LoadListener extends RequestListener<Drawable> {
    void onLoadStart();

    void onLoadComplete(Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadComplete(null);
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoadComplete(resource);
        return false;
    }
}
