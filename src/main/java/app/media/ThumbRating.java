package app.media;

import media.DataSpec;

/**
 * A thumbs up or down rating, or none yet.
 */
public final class ThumbRating extends Rating {

    public static final DataSpec BUNDLE_CREATOR = new DataSpec(21);

    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
