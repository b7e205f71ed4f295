package tasks;

import pending.PendingTask;

/**
 * One slot of a TaskPool: the task it holds for its owner and the last result it produced.
 */
public final class TaskSlot {
    public PendingTask pendingTask;
    public Object taskOwner;
    public Object lastResult;

    /** Empties the slot; with forgetResult the last result goes too. */
    public void reset(boolean forgetResult) {
        if (forgetResult) {
            lastResult = null;
        }
    }
}
