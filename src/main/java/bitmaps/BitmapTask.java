package bitmaps;

import android.graphics.Bitmap;

/**
 * A bitmap request whose result ActionDispatchRunnable (kind 15) hands to the callback on the
 * main thread, with the request's key and data.
 */
public final class BitmapTask {

    public interface Callback {
        void onBitmapReady(Bitmap bitmap, Object requestKey, Object requestData);
    }

    public Callback callback;
    public Object requestKey;
    public Object requestData;
}
