package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Receives what a source fetch produced.
 */
public interface FetcherCallback {

    void onDataFetched(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onDataFetchFailed(Key attemptedKey, Exception exception, DataFetcher fetcher, DataSource dataSource);

    /** Runs the job again on its own thread, to write dataToCache to the disk cache. */
    void reschedule();
}
