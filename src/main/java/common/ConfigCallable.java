/*
 * Wraps a single RemoteConfig.setConfigSettings call with fixed settings as a Callable, so an
 * executor can run it later.
 */
package common;

import remoteconfig.RemoteConfig;

import settings.ConfigSettings;

import java.util.concurrent.Callable;

/** Kind 3: writes the given settings into the remote config's metadata. */
public final class ConfigCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final ConfigSettings settings;

    public ConfigCallable(int kind, RemoteConfig remoteConfig, ConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // call returns whatever setConfigSettings returns.
        return remoteConfig.setConfigSettings(settings);
    }
}
