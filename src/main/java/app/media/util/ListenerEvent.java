package app.media.util;

/**
 * One event to deliver to each registered listener.
 */
public interface ListenerEvent {

    void invoke(Object listener);
}
