package app.media;

import app.listeners.MultiTaskHandler;

/**
 * A user or overall rating of a media item; the bundle's type tag picks the subclass.
 */
public abstract class Rating implements BundleSerializable {

    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(28);
}
