package app.task;

/** Receives the exception of a task that failed. */
public interface ErrorCallback {
    void onFailure(Exception e);
}
