package app.loader;

/**
 * Loader built on a converter of bytes, in one of its kinds.
 */
public final class DispatcherFactory implements DataFactory {
    public final DataClassProvider converter;
    public final int kind;

    public DispatcherFactory(DataClassProvider converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
