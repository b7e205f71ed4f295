package app.media;

/**
 * Collects the clipping of a media item; ClipSettings is built from it. The end defaults to
 * Long.MIN_VALUE, which means "to the end".
 */
public final class ClipRangeBuilder {

    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
