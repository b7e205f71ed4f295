package pending;

/**
 * A pending task held by a task slot; released on behalf of the slot's owner.
 */
public interface PendingTask {

    void release(Object owner);
}
