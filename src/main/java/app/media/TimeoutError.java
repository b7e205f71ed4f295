package app.media;

/**
 * A player operation (release, foreground mode, surface detach...) that did not finish in time.
 */
public final class TimeoutError extends RuntimeException {

    public final int timeoutOperation;

    public TimeoutError(int timeoutOperation) {
        super("Player operation " + timeoutOperation + " timed out.");
        this.timeoutOperation = timeoutOperation;
    }
}
