/*
 * Loads and cleans up images for the body editor, with mode choosing the job. Mode 0 decodes the
 * image at imagePath, limits its longer side to 1500 pixels, rotates it upright from its EXIF
 * orientation and ensures it is mutable. It stores the result in the static originalBitmap plus a
 * working copy, then starts BodyInitRunnable mode 0 on a new thread to save the original and mode
 * 1 on the UI handler to bind views. Mode 1 deletes numbered tool files, then posts mode 2, which
 * finishes the activity. A decode failure or running out of memory also finishes the activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBodyActivity;

import java.io.File;
import java.io.IOException;

public final class ImageLoadRunnable implements Runnable {
    public final int mode;
    public final LabPixzBodyActivity activity;

    public ImageLoadRunnable(LabPixzBodyActivity labPixzBodyActivity, int i) {
        this.mode = i;
        this.activity = labPixzBodyActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        int i = this.mode;
        LabPixzBodyActivity labPixzBodyActivity = this.activity;
        switch (i) {
            case 0:
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Requests a mutable decode so the bitmap can be edited later. Mutability is
                // checked again after scaling and rotating.
                options.inMutable = true;
                try {
                    // EXIF orientation values 3, 6 and 8 mean rotate 180, 90 and 270 degrees
                    // clockwise. Every other value, including a missing tag read as normal, leaves
                    // the image unrotated.
                    int orientation = new ExifInterface(new File(labPixzBodyActivity.imagePath).getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    int degrees;
                    if (orientation == 3) {
                        degrees = 180;
                    } else if (orientation == 6) {
                        degrees = 90;
                    } else if (orientation == 8) {
                        degrees = 270;
                    } else {
                        degrees = 0;
                    }
                    Bitmap decodeFile = BitmapFactory.decodeFile(labPixzBodyActivity.imagePath, options);
                    if (decodeFile == null) {
                        labPixzBodyActivity.finish();
                        return;
                    }
                    int width = decodeFile.getWidth();
                    int height = decodeFile.getHeight();
                    boolean inPictures = true;
                    // Example: a 4000x3000 photo gives max = 1500/4000 = 0.375 and becomes
                    // 1500x1125, while a 1200x800 image is kept as is. The int casts truncate any
                    // fraction.
                    if (((float) Math.max(width, height)) > 1500.0f) {
                        float max = 1500.0f / ((float) Math.max(width, height));
                        width = (int) (((float) width) * max);
                        height = (int) (((float) height) * max);
                        LabPixzBodyActivity.originalBitmap = Bitmap.createScaledBitmap(decodeFile, width, height, true);
                        decodeFile.recycle();
                    } else {
                        LabPixzBodyActivity.originalBitmap = decodeFile;
                    }
                    if (degrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) degrees);
                        // width and height match originalBitmap's current size here. A 90 or 270
                        // degree turn swaps them in the result, so 1500x1125 becomes 1125x1500.
                        Bitmap createBitmap = Bitmap.createBitmap(LabPixzBodyActivity.originalBitmap, 0, 0, width, height, matrix, true);
                        LabPixzBodyActivity.originalBitmap.recycle();
                        LabPixzBodyActivity.originalBitmap = createBitmap;
                    }
                    bitmap = LabPixzBodyActivity.originalBitmap;
                    if (bitmap == null) {
                        labPixzBodyActivity.finish();
                        return;
                    }
                    // A bitmap created through a matrix can be immutable, so a mutable ARGB_8888
                    // copy replaces it and the old one is recycled.
                    if (!bitmap.isMutable()) {
                        Bitmap copy = LabPixzBodyActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        bitmap.recycle();
                        LabPixzBodyActivity.originalBitmap = copy;
                    }
                    File file = new File(labPixzBodyActivity.imagePath);
                    // Only a file directly inside the app's external Pictures directory counts.
                    // Such a file is deleted after loading, and a successful deletion is logged as
                    // a camera event.
                    if (!file.getParentFile().equals(labPixzBodyActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))) {
                        inPictures = false;
                    }
                    if (inPictures && file.delete()) {
                        labPixzBodyActivity.logEvent("Camera - Tap");
                    }
                    // workingBitmap is a separate mutable copy, so changes to it leave
                    // originalBitmap as loaded.
                    labPixzBodyActivity.workingBitmap = LabPixzBodyActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    // Both runnables start only after originalBitmap and workingBitmap are set,
                    // because mode 0 saves the first and mode 1 displays the second.
                    new Thread(new BodyInitRunnable(this, 0)).start();
                    labPixzBodyActivity.uiHandler.post(new BodyInitRunnable(this, 1));
                    return;
                } catch (IOException | OutOfMemoryError e) {
                    labPixzBodyActivity.finish();
                    return;
                }
            case 1:
                try {
                    int index = 0;
                    // deletes the numbered tool files; only an exception ends the loop
                    while (true) {
                        // Example: with tool_1.jpg and tool_2.png present, indexes 1 and 2 are
                        // deleted and index 3 throws. The first missing number stops the cleanup
                        // even if higher numbers exist.
                        index += 1;
                        if (!labPixzBodyActivity.deleteFile("tool_" + index + ".jpg")) {
                            if (!labPixzBodyActivity.deleteFile("tool_" + index + ".png")) throw new IllegalStateException("no tool_" + index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Finishing is posted to the UI handler as mode 2, which falls through to the
                    // default branch.
                    labPixzBodyActivity.uiHandler.post(new ImageLoadRunnable(labPixzBodyActivity, 2));
                    return;
                }
            // Mode 2 and any other unlisted mode simply finish the activity.
            default:
                labPixzBodyActivity.finish();
                return;
        }
    }
}
