package pool;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files and finds its bitmaps.
 */
public interface PoolStrategy {

    void put(Bitmap bitmap);

    Bitmap getBitmapFromPool(int width, int height, Bitmap.Config config);

    /** Takes out the least recently used bitmap, or null. */
    Bitmap pollBitmap();

    String createBitmapKeyFor(Bitmap bitmap);

    String createBitmapKey(int width, int height, Bitmap.Config config);

    int getBitmapSize(Bitmap bitmap);
}
