package provider;

import android.content.Context;

/**
 * Hands the application context to the animation network cache.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
