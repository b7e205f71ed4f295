/*
 * Wraps a BackgroundThreadFactory so each new thread runs its task inside an
 * ActionDispatchRunnable that also holds this factory, and gives it a numbered name. The counter
 * is atomic, so concurrent newThread calls get distinct numbers starting at 0.
 */
package app.threading;

import callbacks.IndexedCallback;

import executor.BackgroundThreadFactory;

import android.support.v4.media.ActionDispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public final String namePrefix;
    public final ThreadFactory delegate;
    public final AtomicInteger threadCounter;
    public final boolean daemon;
    public final ErrorHandler errorHandler;

    public NamedThreadFactory(BackgroundThreadFactory delegate, String namePrefix, boolean daemon) {
        // Every instance takes ErrorHandler.DEFAULT; no constructor takes another handler.
        IndexedCallback errorHandler = ErrorHandler.DEFAULT;
        this.threadCounter = new AtomicInteger();
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.errorHandler = errorHandler;
        this.daemon = daemon;
    }

    @Override
    public final java.lang.Thread newThread(Runnable runnable) {
        // The wrapper gets this factory as well as the task, so it can read the fields above.
        ActionDispatchRunnable step = new ActionDispatchRunnable(7, this, runnable);
        java.lang.Thread thread = this.delegate.newThread(step);
        // With prefix "source", the first two threads are named glide-source-thread-0 and
        // glide-source-thread-1.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
