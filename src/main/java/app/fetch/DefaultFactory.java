package app.fetch;

import app.loader.DataClassProvider;
import app.loader.DataFactory;

/**
 * Loader of byte arrays; the converter turns the bytes into its data class.
 */
public final class DefaultFactory implements DataFactory {
    public final DataClassProvider converter;

    public DefaultFactory(DataClassProvider converter) {
        this.converter = converter;
    }
}
