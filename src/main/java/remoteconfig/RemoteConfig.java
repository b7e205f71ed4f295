package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigGetHandler;
import configstore.FetchHandler;

import settings.ConfigSettings;

import java.util.concurrent.Executor;

/** The app's remote config: fetched, activated and default values, and the fetch settings. */
public final class RemoteConfig {
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigCache activatedCache;
    public final FetchHandler fetchHandler;
    public final ConfigGetHandler getHandler;

    public RemoteConfig(Executor executor, ConfigCache fetchedCache, ConfigCache activatedCache, FetchHandler fetchHandler, ConfigGetHandler getHandler) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.fetchHandler = fetchHandler;
        this.getHandler = getHandler;
    }

    /**
     * Copies the fetched values into the activated ones and empties the fetched store. True if
     * that happened; false when nothing was fetched or the fetch is not newer than the activated
     * values.
     */
    public Task<Boolean> activate() {
        Task<ConfigContainer> fetchedTask = fetchedCache.get();
        Task<ConfigContainer> activatedTask = activatedCache.get();
        // Both reads are waited for on the background executor, not the main thread.
        return fetchedTask.continueWithTask(executor, fetchedDone -> activatedTask).continueWithTask(executor, all -> {
            if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                return Tasks.forResult(false);
            }
            ConfigContainer fetched = fetchedTask.getResult();
            ConfigContainer activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
            if (activated != null && fetched.fetchTimeMillis <= activated.fetchTimeMillis) {
                return Tasks.forResult(false);
            }
            return activatedCache.put(fetched).continueWith(executor, put -> {
                if (!put.isSuccessful()) {
                    return false;
                }
                fetchedCache.clear();
                return true;
            });
        });
    }

    public Void setConfigSettings(ConfigSettings settings) {
        fetchHandler.metadata.setConfigSettings(settings);
        return null;
    }

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }
}
