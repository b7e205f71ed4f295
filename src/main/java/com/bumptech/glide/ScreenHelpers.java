package com.bumptech.glide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.caldano.pixzlab.R;

/**
 * Shared helpers: dp conversion, showing a view, EXIF rotation, the editors' full-screen mode,
 * the settings prompt after a permanent permission denial, a null check and the image loader's
 * log lines.
 */
public final class ScreenHelpers {

    /** Converts dp to whole pixels for context's display. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Makes view visible. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Rotates bitmap upright from its EXIF orientation (3, 6 and 8, or the same turn in degrees:
     * 180, 90 and 270). Any other value returns bitmap itself.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, int orientation) {
        int degrees;
        if (orientation == 6 || orientation == 90) {
            degrees = 90;
        } else if (orientation == 3 || orientation == 180) {
            degrees = 180;
        } else if (orientation == 8 || orientation == 270) {
            degrees = 270;
        } else {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Lays the editor out full screen: status and navigation bars hidden until the user swipes. */
    public static void enterFullScreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** After a permanent denial: offers to open the app's settings page, where the permission can be granted. */
    public static void showSettingsPrompt(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The image loader's debug log line. */
    public static void logDebug(String message) {
        Log.d("ImageLoader", message);
    }

    /** The image loader's log line at an android.util.Log priority, with an optional cause. */
    public static void log(int priority, Throwable cause, String message) {
        Log.println(priority, "ImageLoader", cause == null ? message : message + "\n" + Log.getStackTraceString(cause));
    }
}
