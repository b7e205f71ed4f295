/*
 * A Glide request listener that consumes nothing, so Glide handles every success and failure as if
 * no listener were set.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class EmptyCallback implements RequestListener {
    public final int kind;
    public final Object target;

    public EmptyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onResourceReady(Object object, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the resource to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false keeps Glide's own failure handling.
        return false;
    }
}
