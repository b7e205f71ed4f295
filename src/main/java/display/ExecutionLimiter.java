package display;

import android.graphics.Bitmap;

import imageaware.ImageTarget;

/**
 * Shows a loaded bitmap in its target. Kind 9 is the plain displayer: it sets the bitmap as is.
 */
public final class ExecutionLimiter {
    public final int kind;

    public ExecutionLimiter(int kind) {
        this.kind = kind;
    }

    public void display(Bitmap bitmap, ImageTarget target) {
        target.setBitmap(bitmap);
    }
}
