/*
 * Runs a Callable on the shared TaskExecutor pool and returns its TaskState at once. The work is
 * wrapped in a TaskDispatchRunnable together with the limiter and the completion. If the pool
 * rejects the task, the exception completes the state instead.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import android.support.v4.media.TaskDispatchRunnable;

import app.taskcore.TaskState;

import display.ExecutionLimiter;

public abstract class Tasks2 {
    public static final ExecutionLimiter limiter = new ExecutionLimiter(8);

    /**
     * submit async operation
     * */
    public static TaskState submit(Callable taskTo) {
        final ExecutionLimiter limiter = Tasks2.limiter;
        final ThreadPoolExecutor executor = TaskExecutor.instance.executor;

        TaskCompletion completion = new TaskCompletion();
        try {
            executor.execute(new TaskDispatchRunnable(limiter, completion, taskTo, 6));
        } catch (Exception e) {
            completion.setException(e);
        }
        return completion.task;
    }
}
