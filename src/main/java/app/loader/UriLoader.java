package app.loader;

/**
 * Loader that turns its model into a uri and reads it with the wrapped uri loader.
 */
public final class UriLoader implements Loader {
    public final Loader uriLoader;
    public final int kind;

    public UriLoader(Loader uriLoader, int kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }
}
