package collage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decode sizes of the collage's photos.
 */
public final class BitmapUtils {

    /** Side in pixels to decode each of count photos at: twice the screen's longer side, shared among them. */
    public static int calculateMaxSize(int count) {
        int screen = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        return Math.max(1, screen * 2 / Math.max(1, count));
    }

    /** The largest power of two that keeps the decoded image at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Turns bitmap upright from its stored orientation (degrees). */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        return com.bumptech.glide.ScreenHelpers.rotateByExif(bitmap, orientation);
    }
}
