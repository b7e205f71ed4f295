package executor;

import java.util.concurrent.ThreadFactory;

import app.threading.TaskThread;

/**
 * Makes the low-priority background threads of the image executors.
 */
public final class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new TaskThread(this, runnable);
    }
}
