package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws previewFrame into a bitmap of the same size and passes it to ApplyMosaicTask mode 0. The frame
 * must be laid out, because a zero width or height makes createBitmap throw.
 */
public final class ScreenshotClickListener implements View.OnClickListener {
    public final RatioFragment dialog;

    public ScreenshotClickListener(RatioFragment ratioFragment) {
        this.dialog = ratioFragment;
    }

    @Override
    public void onClick(View view) {
        RatioFragment ratioFragment = this.dialog;
        ApplyMosaicTask saveCropTask = new ApplyMosaicTask(ratioFragment, 0);


        // Take a screenshot of what is drawn on the preview frame
        View frame = this.dialog.previewFrame;

        // First get the bitmap the size of the view
        Bitmap screenBitmap = Bitmap.createBitmap(frame.getWidth(),
                frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenBitmap);
        frame.draw(canvas);

        saveCropTask.execute(new Bitmap[]{screenBitmap});
    }
}
