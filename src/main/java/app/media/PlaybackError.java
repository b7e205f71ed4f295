package app.media;

/**
 * A failure reported to the player's listeners: its type, cause and error code.
 */
public final class PlaybackError extends Exception {

    public final int type;
    public final int errorCode;

    public PlaybackError(int type, Throwable cause, int errorCode) {
        super("Playback error " + errorCode + " (type " + type + ")", cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
