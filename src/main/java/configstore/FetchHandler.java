/*
 * Decides whether to call the config server and, if so, turns its response into a ConfigContainer
 * stored in the fetched cache. The server is asked synchronously on the calling thread. A response
 * that can't be read marks the fetch as failed in ConfigMetadata and fails the task. On success
 * the fetch time is recorded before the container is written through ConfigCache.put on its
 * executor.
 */
package configstore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import errors.FetchException;

import fetch.ConfigServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches remote-config values into the fetched cache, unless the last successful fetch is younger
 * than the minimum fetch interval, in which case the stored values are used.
 */
public final class FetchHandler {
    /**
     * 12 hours, that is 43,200 seconds.
     */
    public static final long defaultMinimumFetchInterval = TimeUnit.HOURS.toSeconds(12);

    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache fetchedCache;
    public final ConfigMetadata metadata;
    public final ConfigServer server;
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor, ConfigCache activatedCache, ConfigCache fetchedCache, ConfigMetadata metadata, ConfigServer server) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.fetchedCache = fetchedCache;
        this.metadata = metadata;
        this.server = server;
    }

    /**
     * Gives the newly fetched container, or null when the stored values are still fresh enough
     * and the server was not asked.
     */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cachedTask, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        long lastFetch = metadata.getLastSuccessfulFetchTimeMillis();
        // The server is skipped only when the stored values were read successfully and are
        // non-null, a success time exists and the interval has not passed. Example: interval 3600
        // s, last success at T ms, now T + 1,800,000 ms; T + 1,800,000 < T + 3,600,000, so no
        // fetch.
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null && lastFetch != 0L
                && now < lastFetch + TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(null);
        }
        ConfigContainer fetched;
        try {
            JSONObject response = server.fetch(headers);
            JSONObject entries = response.optJSONObject("entries");
            JSONObject configs = new JSONObject();
            // A response without an entries object still counts as success, with an empty set of
            // configs.
            if (entries != null) {
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each value is kept as its string form, so a number or boolean from the
                    // server becomes its text.
                    configs.put(key, entries.get(key).toString());
                }
            }
            fetched = new ConfigContainer(configs, now);
        } catch (JSONException e) {
            metadata.updateLastFetchAsFailed();
            Log.w("FirebaseRemoteConfig", "Fetch failed", e);
            return Tasks.forException(new FetchException(0, "The server's answer could not be read.", 0));
        }
        // Recorded with the same timestamp the container carries, before the cache write finishes.
        metadata.updateLastFetchAsSucceeded(now);
        return fetchedCache.put(fetched);
    }
}
