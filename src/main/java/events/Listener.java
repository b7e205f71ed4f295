package events;

/**
 * Video listener of a native ad: told when the ad's video has played to its end.
 */
public interface Listener {

    void onVideoComplete();
}
