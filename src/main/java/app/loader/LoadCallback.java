package app.loader;

import android.graphics.Bitmap;

/**
 * Listener of one ImageLoader.displayImage request. All three methods run on the main thread:
 * onStarted before the image is loaded, then either showBitmap with the loaded bitmap or onFailed
 * when no bitmap could be had.
 */
public interface LoadCallback {

    void onStarted();

    void showBitmap(Bitmap bitmap);

    void onFailed();
}
