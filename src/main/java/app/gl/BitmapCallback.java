/*
 * Receives each read-back frame as a bitmap, or null on failure.
 */
package app.gl;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
