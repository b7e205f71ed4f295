package app.loader;

/**
 * A loader that TaggedDispatcher.createFactory builds for its kind.
 */
public interface DataFactory extends Loader {
}
