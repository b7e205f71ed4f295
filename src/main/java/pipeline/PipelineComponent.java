package pipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import resourceloader.StreamOpener;
import resourceloader.UriScheme;

/**
 * One of two parts of the image loader, chosen by the constructor: built with a size in bytes it
 * is the memory cache of decoded bitmaps (least recently used out first); built with a Context it
 * is the downloader that opens the stream of an image URI.
 */
public final class PipelineComponent implements StreamOpener {
    public final LruCache<String, Bitmap> cache;
    public final Context context;

    public PipelineComponent(int maxSizeBytes) {
        this.context = null;
        this.cache = new LruCache<String, Bitmap>(maxSizeBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public PipelineComponent(Context context) {
        this.context = context;
        this.cache = null;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * http(s)://, file:// (file:///android_asset/ reads the assets), content://, assets:// and
     * drawable://resId URIs.
     */
    @Override
    public InputStream openStream(Object extra, String uri) throws IOException {
        UriScheme scheme = UriScheme.fromPath(uri);
        switch (scheme) {
            case HTTP:
            case HTTPS:
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(20000);
                return connection.getInputStream();
            case FILE:
                String path = scheme.crop(uri);
                if (path.startsWith("/android_asset/")) {
                    return context.getAssets().open(path.substring("/android_asset/".length()));
                }
                return new FileInputStream(path);
            case CONTENT:
                InputStream content = context.getContentResolver().openInputStream(Uri.parse(uri));
                if (content == null) {
                    throw new IOException("No content for " + uri);
                }
                return content;
            case ASSETS:
                return context.getAssets().open(scheme.crop(uri));
            case DRAWABLE:
                return context.getResources().openRawResource(Integer.parseInt(scheme.crop(uri)));
            default:
                throw new IOException("Unsupported image URI: " + uri);
        }
    }
}
