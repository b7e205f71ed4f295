package loading;

import android.content.Context;

/**
 * Picks the renderer for a LoadingView's style attribute; the default renderer is the only one.
 */
public final class LoadingStyler {
    public static LoadingRenderer apply(int type, Context context) {
        return new DefaultLoadingRenderer();
    }
}
