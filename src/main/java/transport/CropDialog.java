/*
 * A process-wide singleton. initialize must run before getInstance, which otherwise throws, and it
 * keeps the application context rather than the caller's context. Each Factory is bound to one
 * backend destination. Every transport a Factory makes builds the target context, transforms the
 * payload, adds the event to the shared bounded queue and then reports to the callback.
 */
package transport;

import android.content.Context;

import app.store.StoreConfig;
import app.transport.EventEncoding;
import app.transport.context.TransportContextInfo;

import backend.Destination;

import java.util.ArrayDeque;

/**
 * The transport runtime: events handed to its transports are encoded and queued here, on this
 * device, for their backend. Nothing is uploaded.
 */
public final class CropDialog {
    private static CropDialog instance;

    public final Context context;
    /**
     * enqueue changes this queue while holding this object's lock. The oldest event sits at the
     * head.
     */
    public final ArrayDeque<QueuedEvent> queue = new ArrayDeque<>();

    private CropDialog(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new CropDialog(context.getApplicationContext());
        }
    }

    public static synchronized CropDialog getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(Destination destination) {
        return new Factory(destination);
    }

    /** Keeps the newest events; the oldest is dropped when the queue is full. */
    public synchronized void enqueue(QueuedEvent event) {
        // With a limit of 3 and three events already queued, the head is dropped before the new
        // event is added, so the size stays 3.
        if (queue.size() >= StoreConfig.DEFAULT.maxQueuedEvents) {
            queue.pollFirst();
        }
        queue.addLast(event);
    }

    public static final class QueuedEvent {
        public final TransportContextInfo context;
        public final String transportName;
        public final String encoding;
        public final Object payload;

        public QueuedEvent(TransportContextInfo context, String transportName, String encoding, Object payload) {
            this.context = context;
            this.transportName = transportName;
            this.encoding = encoding;
            this.payload = payload;
        }
    }

    public final class Factory {
        public final Destination destination;

        public Factory(Destination destination) {
            this.destination = destination;
        }

        public EventTransport getTransport(String name, EventEncoding encoding, app.crop.CropDialog transformer) {
            return (event, callback) -> {
                // If building the context or transforming the payload throws a runtime exception,
                // that exception goes to the callback and nothing is queued. On success the
                // callback gets null.
                try {
                    TransportContextInfo target = TransportContextInfo.builder()
                            .setBackendName(destination.name).setPriority(event.priority).build();
                    enqueue(new QueuedEvent(target, name, encoding.name, transformer.apply(event.payload)));
                } catch (RuntimeException e) {
                    callback.onSchedule(e);
                    return;
                }
                callback.onSchedule(null);
            };
        }
    }
}
