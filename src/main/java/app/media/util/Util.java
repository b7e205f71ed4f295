package app.media.util;

import android.os.Build;

/**
 * Platform facts the media classes branch on.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
