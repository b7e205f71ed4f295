package processing;

/**
 * Marks the span in which an image handler works, in place of the GL context that the native
 * effect library binds for it. Spans may nest; the count keeps how many are open.
 */
public final class ProcessingSession {
    private static final ProcessingSession instance = new ProcessingSession();
    private int open;

    public static ProcessingSession getInstance() {
        return instance;
    }

    public synchronized void begin() {
        open++;
    }

    public synchronized void end() {
        if (open > 0) {
            open--;
        }
    }
}
