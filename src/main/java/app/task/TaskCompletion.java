/*
 * Completes a TaskState at most once, with either a result or an exception. Under the state's
 * lock, the first call marks the state complete, stores the value, wakes threads waiting on the
 * lock and notifies listeners. Later calls do nothing.
 */
package app.task;

import app.taskcore.TaskState;

public final class TaskCompletion {
    public final TaskState task = new TaskState();

    public final void setException(Exception exceptionState) {
        TaskState state = this.task;
        Object obj = state.lock;
        synchronized (obj) {
            if (!state.complete) {
                state.complete = true;
                state.exception = exceptionState;
                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }

    public final void setResult(Object result) {
        TaskState state = this.task;
        Object obj = state.lock;
        synchronized (obj) {
            if (!state.complete) {
                state.complete = true;
                state.result = result;
                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }
}
