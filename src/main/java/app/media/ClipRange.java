/*
 * An immutable clipping range for a media item, copied from a ClipRangeBuilder; ClipSettings
 * extends it.
 */
package app.media;

import app.listeners.MultiTaskHandler;

/**
 * The part of a media item to play: from startPositionMs to endPositionMs.
 */
public class ClipRange implements BundleSerializable {

    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(20);

    public final long startPositionMs;
    /**
     * When it holds Long.MIN_VALUE, the builder's default, the item plays to the end.
     */
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    /**
     * Each value is copied once, so later changes to the builder don't reach this range.
     */
    public ClipRange(ClipRangeBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
