package app.transport;

/** The name of the format an event's payload is encoded in, such as "proto". */
public final class EventEncoding {
    public final String name;

    public EventEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("Encoding name must not be null");
        }
        this.name = name;
    }
}
