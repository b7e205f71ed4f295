/*
 * Loads one displayImage request and hands the result back. run waits out delayBeforeLoading,
 * then, under the uri's lock, checks the memory cache or reads and decodes the bytes. deliver then
 * shows the bitmap or the fail image and tells the listener.
 */
package imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.media.AppInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

import app.loader.LoadCallback;
import imageaware.ImageTarget;
import imageaware.ImageViewTarget;
import loaderengine.LoaderEngine;
import session.SessionHandle;

/**
 * One displayImage request run off the main thread: memory cache, then disk cache, then the
 * downloader; the bytes are decoded, cached as the options say and handed to the main thread.
 */
public final class LoadImageTask implements Runnable {
    public final LoaderEngine engine;
    public final LoaderConfig configuration;
    public final String uri;
    public final String cacheKey;
    public final ImageTarget imageTarget;
    public final SessionHandle targetSize;
    public final DisplayOptions options;
    public final LoadCallback listener;
    public final ReentrantLock loadLock;
    public final Handler handler;

    /** loadingInfo is the request as displayImage packed it (uri, target, size, key, options, listener, lock). */
    public LoadImageTask(LoaderEngine engine, AppInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.configuration = engine.config;
        // Each AppInfo field is cast to the type this task expects, so a field holding another
        // type fails here with ClassCastException.
        this.uri = (String) loadingInfo.primaryId;
        this.imageTarget = (ImageTarget) loadingInfo.quaternaryId;
        this.targetSize = (SessionHandle) loadingInfo.startId;
        this.cacheKey = (String) loadingInfo.tertiaryId;
        this.options = (DisplayOptions) loadingInfo.endId;
        this.listener = (LoadCallback) loadingInfo.iconId;
        this.loadLock = (ReentrantLock) loadingInfo.paint;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (options.delayBeforeLoading > 0) {
            try {
                Thread.sleep(options.delayBeforeLoading);
            } catch (InterruptedException e) {
                // An interrupt during the delay ends the task without delivering, so the listener
                // hears neither showBitmap nor onFailed.
                return;
            }
        }
        Bitmap bitmap;
        // Requests for the same uri wait here, so the second one finds the first one's result.
        loadLock.lock();
        try {
            // A waiting request finds the bitmap that an earlier request for the same key cached
            // while it held the lock.
            bitmap = options.cacheInMemory ? configuration.memoryCache.get(cacheKey) : null;
            if (bitmap == null) {
                bitmap = loadBitmap();
                if (bitmap != null && options.cacheInMemory) {
                    configuration.memoryCache.put(cacheKey, bitmap);
                }
            }
        } finally {
            loadLock.unlock();
        }
        Bitmap result = bitmap;
        Runnable delivery = () -> deliver(result);
        // Synchronous loading delivers on the calling thread; otherwise delivery runs on the
        // handler's thread, which displayImage defaults to the main thread.
        if (options.syncLoading) {
            delivery.run();
        } else {
            handler.post(delivery);
        }
    }

    private Bitmap loadBitmap() {
        try {
            byte[] data;
            File cached = configuration.diskCache.get(cacheKey);
            // A disk-cache file wins over a download; downloaded bytes are saved under the cache
            // key only when cacheOnDisk is set.
            if (cached.exists()) {
                data = readAll(new FileInputStream(cached));
            } else {
                data = readAll(configuration.downloader.openStream(options.extraForDownloader, uri));
                if (options.cacheOnDisk) {
                    configuration.diskCache.save(cacheKey, data);
                }
            }
            return configuration.decoder.decode(data, targetSize, options);
        } catch (IOException | OutOfMemoryError e) {
            Log.e("ImageLoader", "Can't load image " + uri, e);
            return null;
        }
    }

    private void deliver(Bitmap bitmap) {
        // A later displayImage call on the same view took it over; that call shows its own image.
        if (imageTarget instanceof ImageViewTarget && !((ImageViewTarget) imageTarget).isCurrent()) {
            return;
        }
        if (bitmap == null) {
            // A fail resource id wins over failDrawable; with neither, the target keeps what it
            // showed, but onFailed still runs.
            if (options.failImageRes != 0) {
                imageTarget.setDrawable(configuration.resources.getDrawable(options.failImageRes));
            } else if (options.failDrawable != null) {
                imageTarget.setDrawable(options.failDrawable);
            }
            listener.onFailed();
            return;
        }
        options.displayer.display(bitmap, imageTarget);
        listener.showBitmap(bitmap);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 32 KB chunks until the end of the stream; the finally closes the stream
            // whether reading succeeds or fails.
            byte[] buffer = new byte[32768];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
