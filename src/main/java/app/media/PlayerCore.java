package app.media;

/**
 * The player's shared state: the id of the current player instance.
 */
public final class PlayerCore {

    public static int instanceId;
}
