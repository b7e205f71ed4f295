package app.media;

import app.listeners.MultiTaskHandler;

/**
 * One item to play: its id, clipping, where it is loaded from, live settings and details.
 */
public final class MediaEntry implements BundleSerializable {

    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(19);

    public final String mediaId;
    public final ClipSettings clipSettings;
    public final Object localConfiguration;
    public final LiveSettings liveSettings;
    public final MediaDetails mediaDetails;

    public MediaEntry(String mediaId, ClipSettings clipSettings, Object localConfiguration, LiveSettings liveSettings, MediaDetails mediaDetails) {
        this.mediaId = mediaId;
        this.clipSettings = clipSettings;
        this.localConfiguration = localConfiguration;
        this.liveSettings = liveSettings;
        this.mediaDetails = mediaDetails;
    }
}
