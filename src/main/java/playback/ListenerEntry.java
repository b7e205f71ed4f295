package playback;

import events.Listener;

/**
 * A registered listener; released once it is removed, so events still queued for it are dropped.
 */
public final class ListenerEntry {

    public final Listener listener;
    public boolean released;

    public ListenerEntry(Listener listener) {
        this.listener = listener;
    }
}
