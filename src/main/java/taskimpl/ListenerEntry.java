package taskimpl;

/**
 * One listener added to a task, with the kind of ActionDispatchRunnable that delivers to it:
 * 17 for an ErrorCallback, 18 for a ResultCallback.
 */
public final class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;
    public final int kind;

    public ListenerEntry(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
