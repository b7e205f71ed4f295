package scheduling;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued tasks on another dispatcher with a bounded number of workers; a worker takes tasks
 * with obtainTask until the queue is empty.
 */
public final class SerialDispatcher {
    public static final AtomicIntegerFieldUpdater<SerialDispatcher> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(SerialDispatcher.class, "workers");

    /** Where the workers run. */
    public interface Target {
        boolean isDispatchNeeded();

        void dispatch(SerialDispatcher owner, Runnable worker);
    }

    public final Target dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int workers;

    public SerialDispatcher(Target dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task, or null when the queue is empty; the calling worker then stops. */
    public Runnable obtainTask() {
        Runnable task = queue.poll();
        if (task == null) {
            runningWorkers.decrementAndGet(this);
        }
        return task;
    }
}
