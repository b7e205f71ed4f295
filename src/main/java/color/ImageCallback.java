package color;

import android.graphics.Bitmap;

/** Receives a finished bitmap to show (TaskDispatcher). */
public interface ImageCallback {
    void showBitmap(Bitmap bitmap);
}
