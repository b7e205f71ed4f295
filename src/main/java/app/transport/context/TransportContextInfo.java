package app.transport.context;

import transport.Priority;

/** Where queued events go: the backend's name, their priority and extra bytes for the backend. */
public final class TransportContextInfo {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportContextInfo(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        builder.setPriority(Priority.DEFAULT);
        return builder;
    }
}
