package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Opens a fetcher for a content uri.
 */
public interface DataSourceProvider {

    DataFetcher openUriFetcher(Uri uri);
}
