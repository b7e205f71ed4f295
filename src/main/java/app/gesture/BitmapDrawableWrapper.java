/*
 * Adapts a Bitmap to the Drawable interface. draw paints the bitmap at the canvas origin with the
 * shared paint, and that paint also takes the alpha and color-filter changes. The bitmap's pixel
 * size is reported as both the intrinsic and the minimum size.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableWrapper extends Drawable {

    public Paint paint;
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        // Drawing is skipped when no bitmap is set or when its pixels have been released by
        // recycle().
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return bitmap.getHeight();
    }
}
