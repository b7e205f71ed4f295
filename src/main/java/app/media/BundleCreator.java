package app.media;

import android.os.Bundle;

/**
 * Rebuilds one kind of value from the Bundle it was stored in.
 */
public interface BundleCreator {

    BundleSerializable fromBundle(Bundle bundle);
}
