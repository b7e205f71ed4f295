package app.taskcore;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.ActionDispatchRunnable;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.task.ErrorCallback;
import app.task.ResultCallback;
import taskimpl.ListenerEntry;

/**
 * The state of a task that TaskCompletion settles. Listeners run on the main thread through
 * ActionDispatchRunnable, success listeners after a result and failure listeners after an
 * exception; one added after completion runs at once.
 */
public class TaskState<T> extends Task<T> {
    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;
    public Object result;
    private final List<ListenerEntry> listeners = new ArrayList<>();

    @Override
    public Task<T> b(ResultCallback callback) {
        return add(new ListenerEntry(callback, 18));
    }

    @Override
    public Task<T> a(ErrorCallback callback) {
        return add(new ListenerEntry(callback, 17));
    }

    private Task<T> add(ListenerEntry entry) {
        synchronized (lock) {
            listeners.add(entry);
            if (complete) {
                notifyListeners();
            }
        }
        return this;
    }

    /** Called with the lock held once the task is complete; each listener is told only once. */
    public void notifyListeners() {
        Handler main = new Handler(Looper.getMainLooper());
        for (ListenerEntry entry : listeners) {
            if (entry.kind == (exception == null ? 18 : 17)) {
                main.post(new ActionDispatchRunnable(entry.kind, entry, this));
            }
        }
        listeners.clear();
    }
}
