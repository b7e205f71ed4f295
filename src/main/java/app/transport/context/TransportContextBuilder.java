/*
 * Collects a backend name, priority and extras, then builds a TransportContextInfo from them; each
 * setter rejects null and returns the builder so calls can be chained.
 */
package app.transport.context;

import transport.Priority;

public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContextBuilder setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    /**
     * Only backendName is checked here; TransportContextInfo.builder() presets Priority.DEFAULT,
     * and extras, which has no setter, may stay null.
     */
    public TransportContextInfo build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportContextInfo(backendName, priority, extras);
    }
}
