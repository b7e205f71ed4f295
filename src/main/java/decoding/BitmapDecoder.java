/*
 * Decodes in two passes: a bounds-only pass reads the image size, then a full pass decodes with a
 * sample size chosen from that size and the target in SessionHandle. When DisplayOptions asks for
 * EXIF handling, the decoded bitmap is mirrored and rotated by the orientation read from the same
 * bytes, and the upright copy replaces it.
 */
package decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import imageloader.DisplayOptions;
import session.SessionHandle;

/**
 * Decodes image bytes, subsampled by powers of two towards the target size and, when the options
 * say so, turned upright by the EXIF orientation.
 */
public final class BitmapDecoder {
    public final boolean loggingEnabled;

    public BitmapDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /** Null when the bytes are no image. */
    public Bitmap decode(byte[] data, SessionHandle size, DisplayOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; data that
        // can't be decoded leaves the sizes non-positive.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            if (loggingEnabled) {
                Log.d("ImageLoader", "Image can't be decoded");
            }
            return null;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (options.decodingOptions != null) {
            decodeOptions.inPreferredConfig = options.decodingOptions.inPreferredConfig;
        }
        int sample = 1;
        // Doubles the sample while one more halving still covers the target in both dimensions.
        // Example: 4000×3000 to 1000×800: one halving gives 2000×1500, two give 1000×750, too
        // short, so the sample is 2 and the bitmap decodes at 2000×1500.
        while (bounds.outWidth / (sample * 2) >= size.width && bounds.outHeight / (sample * 2) >= size.height) {
            sample *= 2;
        }
        decodeOptions.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        if (bitmap == null || !options.considerExifParams) {
            return bitmap;
        }
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(data));
            int degrees = exif.getRotationDegrees();
            boolean flipped = exif.isFlipped();
            if (degrees == 0 && !flipped) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            if (flipped) {
                // The mirror goes first, since postScale and then postRotate apply in that order.
                matrix.postScale(-1, 1);
            }
            matrix.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source itself, which must then stay unrecycled.
            if (upright != bitmap) {
                bitmap.recycle();
            }
            return upright;
        } catch (IOException e) {
            // Unreadable EXIF leaves the decoded bitmap as it is.
            return bitmap;
        }
    }
}
