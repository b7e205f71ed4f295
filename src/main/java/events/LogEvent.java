package events;

import transport.Priority;

/** One event to send: its payload and priority. */
public final class LogEvent {
    public final Object payload;
    public final Priority priority;

    public LogEvent(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
