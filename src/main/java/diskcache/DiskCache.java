package diskcache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import naming.FileNameGenerator;

/**
 * Image files kept on disk by URI, without a size limit. Files go to cacheDir, or to reserveDir
 * when cacheDir can't be created.
 */
public final class DiskCache {
    public final File cacheDir;
    public final File reserveDir;
    public final FileNameGenerator fileNameGenerator;

    public DiskCache(File cacheDir, File reserveDir, FileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveDir = reserveDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /** The file of uri; it exists only once the image was saved. */
    public File get(String uri) {
        File dir = cacheDir;
        if (!dir.exists() && !dir.mkdirs() && reserveDir != null && (reserveDir.exists() || reserveDir.mkdirs())) {
            dir = reserveDir;
        }
        return new File(dir, fileNameGenerator.generate(uri));
    }

    /** Writes to a temporary file first, so a partly written image is never found by get. */
    public boolean save(String uri, byte[] data) throws IOException {
        File file = get(uri);
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        }
        boolean saved = tmp.renameTo(file);
        if (!saved) {
            tmp.delete();
        }
        return saved;
    }
}
