package app.loader;

/**
 * Loader that hands the model on as its own data.
 */
public final class EmptyFetcher implements Loader {
    public final int kind;

    public EmptyFetcher(int kind) {
        this.kind = kind;
    }
}
