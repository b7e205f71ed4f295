package app.task;

/** Receives a task's result when it completes successfully. */
public interface ResultCallback {
    void onSuccess(Object result);
}
