/*
 * Persists remote-config settings and fetch bookkeeping in a private SharedPreferences file, each
 * writer committing synchronously so a later read sees the value. FetchHandler records each
 * fetch's outcome here and reads back the last success time. load and update keep the real-time
 * stream's failure count and backoff end time, handed out as a FetchMetadata.
 */
package configstore;

import android.content.Context;
import android.content.SharedPreferences;

import realtime.FetchMetadata;
import realtime.FetchStatus;

import settings.ConfigSettings;

import java.util.Date;

/**
 * Remote-config settings and fetch bookkeeping, kept in their own preferences: the fetch timeout,
 * the minimum fetch interval, the last fetch status and time, and the real-time stream backoff.
 */
public final class ConfigMetadata {
    /**
     * Values stored under last_fetch_status; NO_FETCH_YET is also what is read before anything was
     * stored.
     */
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_SUCCESS = 1;
    public static final int LAST_FETCH_STATUS_FAILURE = 2;

    public final SharedPreferences preferences;

    public ConfigMetadata(Context context) {
        this.preferences = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }

    /**
     * commit writes to disk before returning, unlike apply.
     */
    public void setConfigSettings(ConfigSettings settings) {
        preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }

    public int getLastFetchStatus() {
        return preferences.getInt("last_fetch_status", LAST_FETCH_STATUS_NO_FETCH_YET);
    }

    /** 0 while no fetch has succeeded yet. */
    public long getLastSuccessfulFetchTimeMillis() {
        return preferences.getLong("last_fetch_time_in_millis", 0L);
    }

    public void updateLastFetchAsSucceeded(long fetchTimeMillis) {
        preferences.edit()
                .putInt("last_fetch_status", LAST_FETCH_STATUS_SUCCESS)
                .putLong("last_fetch_time_in_millis", fetchTimeMillis)
                .commit();
    }

    /**
     * Only the status changes, so the last successful fetch time survives a failure and the
     * minimum-interval check still uses it.
     */
    public void updateLastFetchAsFailed() {
        preferences.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_FAILURE).commit();
    }

    public FetchMetadata load() {
        // With nothing stored this gives zero failed streams and a backoff ending at the epoch,
        // which is already past.
        return new FetchMetadata(preferences.getInt("num_failed_realtime_streams", 0),
                new Date(preferences.getLong("realtime_backoff_end_time_in_millis", 0L)));
    }

    /** A successful stream ends any backoff. */
    public void update(int numFailedStreams, FetchStatus status) {
        SharedPreferences.Editor editor = preferences.edit().putInt("num_failed_realtime_streams", numFailedStreams);
        // Any other status leaves the stored backoff end as it was.
        if (status == FetchStatus.SUCCESS) {
            editor.putLong("realtime_backoff_end_time_in_millis", 0L);
        }
        editor.commit();
    }

    public void throttleUntil(Date backoffEnd) {
        // Stored as epoch milliseconds, the form load reads back.
        preferences.edit().putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).commit();
    }
}
