package storage;

import android.content.Context;

import java.io.File;

/**
 * The editor's folder of temporary PNG files (crop results, the image for the mirror screen).
 */
public final class TempStorage {

    /** Path of the temporary folder in the app's cache. */
    public static String getTempDir(Context context) {
        return new File(context.getCacheDir(), "temp").getAbsolutePath();
    }

    /** Deletes name from the temporary folder, if it is there. */
    public static void deleteTempFile(Context context, String name) {
        File file = new File(getTempDir(context), name);
        if (file.exists()) {
            file.delete();
        }
    }
}
