package app.loader;

/**
 * Loader whose data comes from a converter, in one of its kinds.
 */
public final class MappedLoader implements Loader {
    public final DataClassProvider converter;
    public final int kind;

    public MappedLoader(DataClassProvider converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
