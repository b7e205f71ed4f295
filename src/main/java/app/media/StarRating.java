package app.media;

import app.listeners.MultiTaskHandler;

/**
 * A rating of some stars out of maxStars; starRating is -1 when none was given.
 */
public final class StarRating extends Rating {

    // No fromBundle case matches 24, so this creator takes the star-rating default branch.
    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(24);

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this(maxStars, -1.0f);
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
