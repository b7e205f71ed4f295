package app.store;

/** Limits of the transport's local event queue. */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10000);

    /** Beyond this many queued events the oldest is dropped. */
    public final int maxQueuedEvents;

    public StoreConfig(int maxQueuedEvents) {
        this.maxQueuedEvents = maxQueuedEvents;
    }
}
