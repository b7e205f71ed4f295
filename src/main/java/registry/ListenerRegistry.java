/*
 * One static copy-on-write list, shared process-wide; iteration sees a snapshot.
 */
package registry;

import app.listeners.EventDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The dispatchers EventDispatcher.broadcast reaches. */
public final class ListenerRegistry {
    public static final List<EventDispatcher> listeners = new CopyOnWriteArrayList<>();
}
