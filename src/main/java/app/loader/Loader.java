package app.loader;

/**
 * A model loader: turns a model (uri, path, bytes) into data that a fetcher can read. The ones
 * here are built by the factories of the merged dispatchers.
 */
public interface Loader {
}
