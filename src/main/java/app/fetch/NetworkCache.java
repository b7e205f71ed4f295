/*
 * Stores network downloads as files in a "lottie_network_cache" folder under the app cache
 * directory. cacheFileName turns a URL and a CacheKey extension into a flat file name.
 * getNetworkCacheDir makes sure the folder exists. writeToCache copies a stream into a file under
 * the temp-suffixed name and returns that file.
 */
package app.fetch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import provider.ContextHolder;

public final class NetworkCache {

    public final ContextHolder holder;

    public NetworkCache(ContextHolder holder) {
        this.holder = holder;
    }

    public static String cacheFileName(String baseUrl, CacheKey cacheKey, boolean tempFile) {
        baseUrl = baseUrl.replaceAll("\\W+", "");
        String extension = tempFile ? ".temp" + cacheKey.extension : cacheKey.extension;
        return "lottie_cache_" + baseUrl + extension;
    }

    public final File getNetworkCacheDir() {
        File file = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the folder's name would block mkdirs, so it is deleted first. Neither
        // call's result is checked.
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file;
    }

    public final File writeToCache(String url, InputStream stream, CacheKey cacheKey) throws IOException {
        // Writes under the temp name and returns that temp file; nothing here renames it.
        String filename = cacheFileName(url, cacheKey, true); // Write to temp file first
        File file = new File(getNetworkCacheDir(), filename);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
