package reload;

import app.loader.LoadCallback;

/**
 * A reload that BackgroundTaskRunnable (kind 18) runs: the refresher reloads, and callback is the
 * image listener waiting for it.
 */
public final class ReloadTask {

    public interface Refresher {
        void refresh();
    }

    public LoadCallback callback;
    public Refresher refresher;
}
