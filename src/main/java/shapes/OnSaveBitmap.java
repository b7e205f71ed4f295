package shapes;

import android.graphics.Bitmap;

/** Receives the editor image rendered with its strokes and stickers. */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap bitmap);
}
