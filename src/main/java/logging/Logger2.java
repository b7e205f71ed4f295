package logging;

import android.util.Log;

/**
 * Warning log of the network fetchers.
 */
public final class Logger2 {

    public static void warning(String message, Throwable cause) {
        Log.w("Fetch", message, cause);
    }
}
