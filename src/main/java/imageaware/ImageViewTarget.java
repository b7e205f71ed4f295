package imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import loaderengine.LoaderEngine;
import settings.SettingsSource;

/**
 * An ImageView as the target of the request for one cache key.
 */
public final class ImageViewTarget implements ImageTarget, SettingsSource {
    public final ImageView view;
    public final LoaderEngine engine;
    public final String cacheKey;

    public ImageViewTarget(ImageView view, LoaderEngine engine, String cacheKey) {
        this.view = view;
        this.engine = engine;
        this.cacheKey = cacheKey;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @Override
    public void prepare() {
        engine.cacheKeys.put(view, String.valueOf(cacheKey));
    }

    /** False once a later request has prepared the same view. */
    public boolean isCurrent() {
        return String.valueOf(cacheKey).equals(engine.cacheKeys.get(view));
    }
}
