package imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.AppInfo;
import android.support.v4.media.TaskDispatchRunnable;
import android.widget.ImageView;

import app.loader.LoadCallback;
import imageaware.ImageViewTarget;
import loaderengine.LoaderEngine;
import session.SessionHandle;

/**
 * Loads images by URI into ImageViews: from the memory cache at once, otherwise on the engine's
 * executors through the disk cache, the downloader and the decoder. PixzlLabEditorApp sets config
 * and engine once at start.
 */
public final class ImageLoader {
    private static volatile ImageLoader instance;

    public LoaderConfig config;
    public LoaderEngine engine;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the image of uri in view. The listener hears onStarted first, then showBitmap or
     * onFailed, all on the main thread (or options.handler). Null options take the configured
     * defaults.
     */
    public void displayImage(String uri, ImageView view, DisplayOptions options, LoadCallback listener) {
        if (config == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        if (options == null) {
            options = config.displayOptions;
        }
        ImageViewTarget target = new ImageViewTarget(view, engine, uri);
        if (uri == null || uri.isEmpty()) {
            target.prepare();
            listener.onStarted();
            target.setDrawable(options.emptyUriImageRes != 0
                    ? config.resources.getDrawable(options.emptyUriImageRes) : options.emptyUriDrawable);
            listener.onFailed();
            return;
        }
        Bitmap cached = options.cacheInMemory ? config.memoryCache.get(uri) : null;
        if (cached != null && !cached.isRecycled()) {
            target.prepare();
            listener.onStarted();
            options.displayer.display(cached, target);
            listener.showBitmap(cached);
            return;
        }
        Handler handler = options.handler != null ? options.handler : new Handler(Looper.getMainLooper());
        AppInfo loadingInfo = new AppInfo(uri, target, new SessionHandle(view), uri, options, listener, engine.lockFor(uri));
        LoadImageTask task = new LoadImageTask(engine, loadingInfo, handler);
        // Shows the loading image, registers the view for this uri and tells the listener.
        new TaskDispatchRunnable(task, null, null, -1).run();
        if (options.syncLoading) {
            task.run();
        } else {
            engine.submit(task);
        }
    }
}
