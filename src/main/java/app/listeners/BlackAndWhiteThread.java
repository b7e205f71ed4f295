/*
 * Background thread that renders a black-and-white version of an image. It clones the pixel array
 * and lets DessyActivity.blackAndWhite rewrite the clone using the contrast, saturation, channel
 * weights and threshold given at construction. It then writes the result into the bitmap and posts
 * a PostedRunnable to the activity's UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import app.render.PostedRunnable;

public final class BlackAndWhiteThread extends Thread {

    public final int height;
    public final int width;

    public final int contrast;

    public final int saturation;

    public final int redWeight;
    public final int greenWeight;
    public final int blueWeight;
    public final int threshold;

    public final DessyActivity activity;
    public final int[] pixels;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BlackAndWhiteThread(int height, int width, int contrast, int saturation, int redWeight, int greenWeight, int blueWeight, int threshold, Bitmap bitmap, ImageView imageView, DessyActivity activity, int[] pixels) {
        this.activity = activity;
        this.pixels = pixels;
        this.height = height;
        this.width = width;
        this.contrast = contrast;
        this.saturation = saturation;
        this.redWeight = redWeight;
        this.greenWeight = greenWeight;
        this.blueWeight = blueWeight;
        this.threshold = threshold;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Deep copy original pixel data
        int[] copiedPixels = pixels.clone();
        // The filter runs on the clone, so pixels keeps the unfiltered source for later passes
        // with other settings.
        DessyActivity.blackAndWhite(copiedPixels, width, height, contrast, saturation, redWeight, greenWeight, blueWeight, threshold);
        // Stride equals width because the array holds tightly packed rows; the bitmap must be
        // mutable and at least width by height.
        bitmap.setPixels(copiedPixels, 0, width, 0, 0, width, height);

        // The view update is handed to the UI thread because views may only be touched there.
        Runnable task = new PostedRunnable(this, 12);
        activity.runOnUiThread(task);
    }
}
