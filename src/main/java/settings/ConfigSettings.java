package settings;

import configstore.FetchHandler;

/** Remote-config settings written into ConfigMetadata: fetch timeout and minimum fetch interval. */
public final class ConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = FetchHandler.defaultMinimumFetchInterval;
}
