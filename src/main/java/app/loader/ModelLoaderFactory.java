package app.loader;

/**
 * Builds a loader, taking the loaders it wraps from the registry.
 */
public interface ModelLoaderFactory {

    Loader createLoader(Registry registry);
}
