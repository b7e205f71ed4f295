package app.media.helpers;

import android.os.Bundle;

import app.media.BundleCreator;
import app.media.BundleSerializable;

/**
 * Bundle helpers of the media classes.
 */
public final class BundleHelper {

    /** Null for a null bundle, otherwise what the creator builds from it. */
    public static BundleSerializable fromNullableBundle(BundleCreator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }
}
