/*
 * An immutable heart rating whose two constructors separate "not rated" from "rated".
 */
package app.media;

import app.listeners.MultiTaskHandler;

/**
 * A heart (liked or not) rating, or none yet.
 */
public final class HeartRating extends Rating {

    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(18);

    /**
     * This is false only after the no-argument constructor, where isHeart also stays false. Read
     * isHeart only when rated is true.
     */
    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}
