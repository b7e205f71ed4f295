/*
 * Wiring of the whole client: canConnect gates scheduleRetry, which queues a kind-14
 * BackgroundTaskRunnable on a single daemon thread after the stored throttle time. openConnection
 * applies the fetch handler's custom headers before connecting, and handleResponse wraps the
 * connection in a ConfigUpdateStream that calls fetchLatest for each newer template version.
 * setBackoff writes the failure count and throttle date into the metadata store that scheduleRetry
 * later reads. onFetchFailed sets stopped under the same instance lock that canConnect reads it
 * under.
 */
package realtime;

import android.util.Log;

import app.listeners.BackgroundTaskRunnable;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigContainer;
import configstore.ConfigMetadata;
import configstore.FetchHandler;

import fetch.ConfigServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a stream open to the remote-config server while update listeners are registered; each
 * update the stream announces is fetched and handed to the listeners. A connection attempt is
 * BackgroundTaskRunnable kind 14; failed streams back off, stored in ConfigMetadata.
 */
public final class RealtimeConfigClient {
    public final FetchHandler fetchHandler;
    public final ConfigMetadata metadataStore;
    public final ConfigServer server;
    /**
     * Gives the current time that scheduleRetry compares with the stored throttleUntil.
     */
    public final Clock clock = DefaultClock.getInstance();
    /**
     * Iteration in fetchLatest works on a snapshot, so listeners added or removed meanwhile cause
     * no ConcurrentModificationException; an empty set makes canConnect false.
     */
    public final Set<OnCompleteListener<ConfigContainer>> listeners = new CopyOnWriteArraySet<>();
    /**
     * A single daemon thread runs scheduled attempts one after another and does not keep the
     * process alive.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-realtime");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * While true, canConnect is false and scheduleRetry schedules nothing.
     */
    public boolean inProgress;
    public boolean stopped;
    public int connectionState;

    public RealtimeConfigClient(FetchHandler fetchHandler, ConfigServer server) {
        this.fetchHandler = fetchHandler;
        this.metadataStore = fetchHandler.metadata;
        this.server = server;
    }

    /**
     * All three must hold: at least one listener, no attempt running, and not stopped by
     * onFetchFailed.
     */
    public synchronized boolean canConnect() {
        return !listeners.isEmpty() && !inProgress && !stopped;
    }

    /** The next attempt waits until the stored backoff ends. */
    public void scheduleRetry() {
        if (!canConnect()) {
            return;
        }
        // Example: throttleUntil at 90000 ms and now at 60000 ms give a 30000 ms delay; a throttle
        // time already past gives 0, so the attempt runs at once.
        long delay = Math.max(0L, metadataStore.load().throttleUntil.getTime() - clock.currentTimeMillis());
        scheduler.schedule(new BackgroundTaskRunnable(this, 14), delay, TimeUnit.MILLISECONDS);
    }

    public HttpURLConnection openConnection() throws IOException {
        HttpURLConnection connection = server.openRealtime();
        // Headers must be set before connect, because HttpURLConnection rejects request properties
        // once connected.
        for (Map.Entry<String, String> header : fetchHandler.customHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.connect();
        return connection;
    }

    /**
     * Only wraps the connection; ConfigUpdateStream.listen does the reading.
     */
    public ConfigUpdateStream handleResponse(HttpURLConnection connection) {
        return new ConfigUpdateStream(this, connection);
    }

    /** Each failed stream in a row doubles the wait, from 1 minute up to 4 hours. */
    public void setBackoff(Date failedAt) {
        // Counts this failure on top of those already stored.
        int failedStreams = metadataStore.load().numFailedStreams + 1;
        // Failures 1, 2, 3 give 1, 2, 4 minutes and failure 8 gives 128; failure 9 caps the shift
        // at 8 for 256 minutes, cut to 240. The shift cap also keeps later counts from growing
        // further.
        long backoff = Math.min(TimeUnit.MINUTES.toMillis(1L << Math.min(failedStreams - 1, 8)), TimeUnit.HOURS.toMillis(4));
        metadataStore.update(failedStreams, FetchStatus.FAILURE);
        // The wait is measured from the given failure time, not from now.
        metadataStore.throttleUntil(new Date(failedAt.getTime() + backoff));
    }

    /** A refusal that retrying will not mend stops the client. */
    public synchronized void onFetchFailed() {
        // Written under the lock, so canConnect sees it and no further retry is scheduled.
        stopped = true;
        Log.e("FirebaseRemoteConfig", "The real-time connection was refused; no further attempts.");
    }

    /** Fetches the announced update, ignoring the minimum interval, and tells the listeners. */
    public void fetchLatest() {
        // One fetch starts per listener, each with its own copy of the custom headers; with no
        // listeners nothing is fetched, and results reach listeners on the fetch handler's
        // executor.
        for (OnCompleteListener<ConfigContainer> listener : listeners) {
            fetchHandler.fetchIfCacheExpired(Tasks.forResult(null), 0L, new HashMap<>(fetchHandler.customHeaders))
                    .addOnCompleteListener(fetchHandler.executor, listener);
        }
    }

    public static void closeQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        try {
            // An IOException from getting or closing the stream is ignored, so disconnect still
            // runs.
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
        connection.disconnect();
    }

    /**
     * Request timeout, too many requests, bad gateway, service unavailable and gateway timeout
     * count as retryable; any other code, 500 included, does not.
     */
    public static boolean isRetryableStatus(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public static String readErrorBody(InputStream errorStream) {
        // A missing error stream gives an empty string rather than null.
        if (errorStream == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            // Reads 1 KB chunks until read returns -1 at end of stream.
            for (int n; (n = errorStream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // After a read error the bytes read so far are still returned.
            Log.d("FirebaseRemoteConfig", "Could not read the error body.", e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
