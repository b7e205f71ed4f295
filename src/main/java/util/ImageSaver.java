package util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.caldano.pixzlab.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a finished image as name.png into the app's folder on external storage (app_dir_path),
 * the folder that My Work lists, and tells the media scanner about it.
 */
public final class ImageSaver {

    public static File saveBitmap(Activity activity, Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) {
            throw new IOException("No image to save");
        }
        File folder = new File(Environment.getExternalStorageDirectory().toString() + activity.getString(R.string.app_dir_path));
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot encode " + file);
            }
        }
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        return file;
    }
}
