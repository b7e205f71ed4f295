package callbacks;

import android.util.Log;

import app.threading.ErrorHandler;

/**
 * Handler of an exception thrown by a background task; kind 6 logs it and lets the thread go on.
 */
public final class IndexedCallback implements ErrorHandler {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleError(Throwable t) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
