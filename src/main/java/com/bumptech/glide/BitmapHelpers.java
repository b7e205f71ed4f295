package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared bitmap helpers (resource decoding, fitting, masking, blur), dp conversion, the colour
 * palette of the colour pickers, and argument/state checks.
 */
public final class BitmapHelpers {

    /** Converts dp to whole pixels for context's display. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Decodes the drawable resource resId, subsampled and then scaled to fit in width x height. */
    public static Bitmap decodeResourceToFit(Context context, int resId, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return bitmap == null ? null : scaleToFit(bitmap, width, height);
    }

    /** Scales bitmap, keeping its aspect ratio, to the largest size that fits in width x height. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The same fit as scaleToFit, for the eraser's padded layers. */
    public static Bitmap scaleLayerToFit(Bitmap bitmap, int width, int height) {
        return scaleToFit(bitmap, width, height);
    }

    /** Keeps original's pixels where mask is opaque: the cut-out that the eraser produces. */
    public static Bitmap applyMask(Bitmap original, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /** A copy of bitmap blurred with the given radius in pixels (the blur brush's strength). */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        return AppSettings.blur(bitmap, radius);
    }

    /** Shows the drawable resource resId as the screen's background. */
    public static void setWindowBackground(int resId, Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(resId);
    }

    /** The colour pickers' palette as "#RRGGBB" codes. */
    public static ArrayList paletteColors() {
        return new ArrayList(Arrays.asList(
                "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
                "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
                "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#FFCDD2", "#F8BBD0", "#E1BEE7",
                "#BBDEFB", "#B2EBF2", "#C8E6C9", "#FFF9C4", "#FFE0B2", "#D7CCC8", "#B71C1C", "#1A237E"));
    }

    /** Throws IllegalArgumentException unless condition holds. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException unless condition holds. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
