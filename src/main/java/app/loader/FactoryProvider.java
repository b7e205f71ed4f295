package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Opens a fetcher for a file in the assets.
 */
public interface FactoryProvider {

    DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
