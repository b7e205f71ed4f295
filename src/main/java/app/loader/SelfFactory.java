package app.loader;

/**
 * Loader of content uris; fetchers come from the provider.
 */
public final class SelfFactory implements DataFactory {
    public final DataSourceProvider fetcherFactory;

    public SelfFactory(DataSourceProvider fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }
}
