/*
 * Wraps an AnimatedImageDrawable as a Glide Resource, handing out the same drawable on each get
 * and estimating its memory cost for the cache.
 */
package decoder;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded animated image as a resource; recycling stops its animation.
 */
public final class AdjustCallback implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AdjustCallback(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    /** Two ARGB_8888 frames of the image's size. */
    @Override
    public int getSize() {
        // Example: a 100×50 image counts 100 × 50 × 4 × 2 = 40,000 bytes.
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        // Removing the callbacks keeps registered listeners from hearing further of the stopped
        // drawable.
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
