/*
 * getDefault builds one RemoteConfig lazily under the instance lock and returns that same object
 * on every later call; its three caches, fetch handler and get handler all share one executor.
 */
package remoteconfig;

import android.content.Context;

import configstore.ConfigCache;
import configstore.ConfigGetHandler;
import configstore.ConfigMetadata;
import configstore.FetchHandler;

import fetch.ConfigServer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Builds the app's remote config once, on its own background threads. */
public final class RemoteConfigComponent {
    public final Context context;
    public RemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        // Keeps the application context, so a passed activity is not held.
        this.context = context.getApplicationContext();
    }

    public synchronized RemoteConfig getDefault() {
        if (remoteConfig == null) {
            // Grows threads as needed; daemon threads do not keep the process alive.
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "remote-config");
                thread.setDaemon(true);
                return thread;
            });
            // Each cache is backed by its own file name.
            ConfigCache fetched = new ConfigCache(context, executor, "remote_config_fetch.json");
            ConfigCache activated = new ConfigCache(context, executor, "remote_config_activate.json");
            ConfigCache defaults = new ConfigCache(context, executor, "remote_config_defaults.json");
            // Both caches have type ConfigCache, so swapping activated and fetched here would
            // still compile.
            FetchHandler fetchHandler = new FetchHandler(executor, activated, fetched, new ConfigMetadata(context), new ConfigServer());
            remoteConfig = new RemoteConfig(executor, fetched, activated, fetchHandler, new ConfigGetHandler(executor, activated, defaults));
        }
        return remoteConfig;
    }
}
