package mediautil;

import android.util.Log;

/**
 * Logging of the media classes.
 */
public final class Logger2 {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
