package decoder;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Steps of a bitmap decode that depend on its source stream.
 */
public interface DecodeCallbacks {

    /** After the bounds are read: lets the stream be reset across everything buffered. */
    void resetReadPosition();

    /** After decoding: fails with the stream's exception, if it had one. */
    void decodeBitmapInto(Bitmap bitmap, BitmapPool bitmapPool);
}
