package tasks;

/**
 * Work that a TaskThread runs on its own thread.
 */
public interface ThreadTask {
    void execute();
}
