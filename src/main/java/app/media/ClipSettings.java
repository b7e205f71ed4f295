package app.media;

/**
 * The clipping that a media item holds; UNSET plays it whole.
 */
public final class ClipSettings extends ClipRange {

    public static final ClipSettings UNSET = new ClipSettings(new ClipRangeBuilder());

    public ClipSettings(ClipRangeBuilder builder) {
        super(builder);
    }
}
