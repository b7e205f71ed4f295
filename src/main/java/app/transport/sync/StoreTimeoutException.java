package app.transport.sync;

/** The event store's lock or database could not be had in time. */
public final class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
