package backend;

/** The backend that queued billing events are meant for. */
public final class Destination {
    public static final Destination instance = new Destination("cct");

    public final String name;

    public Destination(String name) {
        this.name = name;
    }
}
