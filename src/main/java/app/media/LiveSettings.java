/*
 * Immutable live-stream targets: a target offset and an offset range in milliseconds, plus a range
 * of playback speeds.
 */
package app.media;

import app.listeners.MultiTaskHandler;

/**
 * The live-stream playback targets of a media item; the unset values mean "use the stream's".
 */
public final class LiveSettings implements BundleSerializable {

    /**
     * UNSET uses Long.MIN_VALUE + 1 for each offset and -Float.MAX_VALUE for each speed as its
     * unset markers.
     */
    public static final LiveSettings UNSET = new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(21);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    /**
     * The arguments are stored as given. Nothing checks that each minimum is below its maximum or
     * that the target lies between them.
     */
    public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
