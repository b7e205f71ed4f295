/*
 * Resolves a boolean remote-config parameter by reading the activated container and then the
 * defaults container from their ConfigCache, each through a blocking read of up to 5 seconds. A
 * value counts only when it matches TRUE_REGEX or FALSE_REGEX. Only a match from the activated
 * container posts the key and container to every registered listener on the executor. When neither
 * source gives a matching value, a warning is logged and false is returned.
 */
package configstore;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

/**
 * Reads a remote-config value: the activated configs first, then the defaults. Listeners hear of
 * each value read from the activated configs.
 */
public final class ConfigGetHandler {
    /**
     * Matched against the whole value, ignoring case, so "YES" or "On" read as true.
     */
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /**
     * The empty alternative makes an empty string read as false instead of falling through to the
     * next source.
     */
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    /**
     * A copy-on-write set, so listeners can be added or removed while callListeners iterates over
     * it.
     */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new CopyOnWriteArraySet<>();

    public ConfigGetHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getConfigs(ConfigCache cache) {
        return cache.getBlocking();
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /**
     * Each listener gets its own task on the executor, so getBoolean does not wait for listeners;
     * a null container, as from a missing store, notifies no one.
     */
    public void callListeners(ConfigContainer container, String key) {
        if (container == null) {
            return;
        }
        for (BiConsumer<String, ConfigContainer> listener : listeners) {
            executor.execute(() -> listener.accept(key, container));
        }
    }

    /** A value that reads as neither true nor false falls through to the next source. */
    public boolean getBoolean(String key) {
        ConfigContainer activated = getConfigs(activatedCache);
        String value = getString(activated, key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                callListeners(activated, key);
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                callListeners(activated, key);
                return false;
            }
        }
        // Example: an activated "maybe" matches neither pattern, so a default of "0" decides and
        // false is returned without notifying listeners.
        String defaultValue = getString(getConfigs(defaultsCache), key);
        if (defaultValue != null) {
            if (TRUE_REGEX.matcher(defaultValue).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(defaultValue).matches()) {
                return false;
            }
        }
        logMissingValue(key, "Boolean");
        return false;
    }

    private static String getString(ConfigContainer container, String key) {
        // Null both when the container is missing and when it lacks the key, which getBoolean
        // treats alike.
        return container == null ? null : container.configsJson.optString(key, null);
    }
}
