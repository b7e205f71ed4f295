package app.messaging;

import app.listeners.BackgroundTaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The crash reporter's single worker thread. Its first task (BackgroundTaskRunnable kind 13)
 * marks the thread in flag, so code can tell whether it runs on the worker.
 */
public final class ThreadFlagHolder {
    public final ThreadLocal<Boolean> flag = new ThreadLocal<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-report-worker");
        thread.setDaemon(true);
        return thread;
    });

    public ThreadFlagHolder() {
        executor.execute(new BackgroundTaskRunnable(this, 13));
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
