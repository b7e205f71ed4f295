/*
 * Fetch step that the remote-config task chain runs once the stored configs are read. It hands
 * that task, with the interval and headers fixed at construction, to
 * FetchHandler.fetchIfCacheExpired and returns the handler's task.
 */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configstore.ConfigContainer;
import configstore.FetchHandler;

import java.util.Map;

/** Fetch step of the remote-config chain: runs after the stored configs are read. */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final FetchHandler fetchHandler;
    public final long minimumFetchIntervalInSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler fetchHandler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedTask) {
        // cachedTask is passed on without checking whether it succeeded, so the handler also
        // receives a failed read.
        return fetchHandler.fetchIfCacheExpired(cachedTask, minimumFetchIntervalInSeconds, headers);
    }
}
