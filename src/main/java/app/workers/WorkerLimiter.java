package app.workers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.task.TaskExecutor;

/**
 * Executor of the task framework: kind 1 runs on the main thread, any other kind on the task pool.
 */
public final class WorkerLimiter implements Executor {
    public final int kind;
    private Handler handler;

    public WorkerLimiter(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        } else {
            TaskExecutor.instance.executor.execute(command);
        }
    }
}
