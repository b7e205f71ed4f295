package app.loader;

import android.content.res.AssetManager;

/**
 * Loader of asset uris; fetchers come from the fetcher factory.
 */
public final class AssetFactory implements DataFactory {
    public final AssetManager assetManager;
    public final FactoryProvider fetcherFactory;

    public AssetFactory(AssetManager assetManager, FactoryProvider fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }
}
