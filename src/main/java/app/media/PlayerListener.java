package app.media;

/**
 * Told of player errors, finished seeks and the first rendered video frame.
 */
public interface PlayerListener {

    void onPlayerError(PlaybackError error);

    void onSeekProcessed();

    void onRenderedFirstFrame();
}
