package app.loader;

/**
 * Loader that reads its model as a ByteSource stream through the wrapped loader.
 */
public final class StreamLoader implements Loader {
    public final Loader urlLoader;

    public StreamLoader(Loader urlLoader) {
        this.urlLoader = urlLoader;
    }
}
