package app.media;

import app.listeners.MultiTaskHandler;

/**
 * A rating as a percentage; -1 when none was given.
 */
public final class PercentRating extends Rating {

    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(23);

    public final float percent;

    public PercentRating() {
        this.percent = -1.0f;
    }

    public PercentRating(float percent) {
        this.percent = percent;
    }
}
