/*
 * Holds process-wide executors: a thread pool sized from TaskConfig, a WorkerLimiter built with 2,
 * and the result executor taken from TaskConfig's instance.
 */
package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.workers.WorkerLimiter;

import app.taskcore.TaskConfig;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    public final ThreadPoolExecutor executor;
    public final WorkerLimiter bgExecutor;
    public final WorkerLimiter resultExecutor;

    public TaskExecutor() {
        executor = new ThreadPoolExecutor(
                TaskConfig.corePoolSize,
                TaskConfig.maxPoolSize,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // With an unbounded queue the pool does not grow past its core size, and idle core threads
        // end after one second.
        executor.allowCoreThreadTimeOut(true);
        this.bgExecutor = new WorkerLimiter(2);
        this.resultExecutor = TaskConfig.instance.executor;
    }
}
