package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera capture for Home: makes the file that the camera writes the photo into and the intent
 * that asks for it; selectedPhotos is the path of that file once the intent has been made.
 */
public final class FileHelper {

    public final Activity activity;
    /** Absolute path of the last capture file, handed to the editor as SELECTED_PHOTOS. */
    public String selectedPhotos;

    public FileHelper(Activity activity) {
        this.activity = activity;
    }

    /** A camera intent that writes into a new, uniquely named .jpg file in the app's cache, shared through its FileProvider. */
    public final Intent createIntent() throws IOException {
        File folder = new File(activity.getCacheDir(), "camera");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File file = File.createTempFile("IMG_" + stamp + "_", ".jpg", folder);
        selectedPhotos = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
