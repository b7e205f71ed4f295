package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Activate step of the remote-config chain, run once the fetch has succeeded. */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return remoteConfig.activate();
    }
}
