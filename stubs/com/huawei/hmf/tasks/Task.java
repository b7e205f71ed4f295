package com.huawei.hmf.tasks;

import app.task.ErrorCallback;
import app.task.ResultCallback;

/**
 * Stand-in for the HMS task type that the segmentation analyzer returns. The project's
 * app.taskcore.TaskState holds the state and runs the listeners.
 */
public abstract class Task<T> {
    /** Adds a listener for a successful result. */
    public abstract Task<T> b(ResultCallback callback);

    /** Adds a listener for a failure. */
    public abstract Task<T> a(ErrorCallback callback);
}
