package loaderengine;

import android.support.v4.media.ActionDispatchRunnable;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import imageloader.LoadImageTask;
import imageloader.LoaderConfig;

/**
 * Runs the image loader's background tasks. A distributor thread picks the executor for each task
 * (ActionDispatchRunnable 19): taskExecutor for new images, cachedExecutor for those on disk.
 */
public final class LoaderEngine {
    public final LoaderConfig config;
    public Executor taskExecutor;
    public Executor cachedExecutor;
    public final Executor distributor = Executors.newCachedThreadPool();
    /** The cache key that each view waits for. */
    public final Map<View, String> cacheKeys = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<String, ReentrantLock> uriLocks = new WeakHashMap<>();

    public LoaderEngine(LoaderConfig config) {
        this.config = config;
        this.taskExecutor = config.taskExecutor;
        this.cachedExecutor = config.cachedExecutor;
    }

    public void submit(LoadImageTask task) {
        distributor.execute(new ActionDispatchRunnable(19, this, task));
    }

    /** One lock per uri, so one image is loaded once at a time. */
    public ReentrantLock lockFor(String uri) {
        synchronized (uriLocks) {
            ReentrantLock lock = uriLocks.get(uri);
            if (lock == null) {
                lock = new ReentrantLock();
                uriLocks.put(uri, lock);
            }
            return lock;
        }
    }
}
