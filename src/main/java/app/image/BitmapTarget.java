package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Bitmap receiver role of the merged CompositeHandler. */
public interface BitmapTarget {
    void onBitmapReady(Bitmap bitmap, BitmapPool pool);
}
