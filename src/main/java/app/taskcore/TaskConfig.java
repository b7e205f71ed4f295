package app.taskcore;

import app.workers.WorkerLimiter;

/**
 * Sizes of the task pool (from the number of processors) and the executor that task results are
 * delivered on (the main thread).
 */
public final class TaskConfig {
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public static final TaskConfig instance = new TaskConfig();

    public final WorkerLimiter executor = new WorkerLimiter(1);
}
