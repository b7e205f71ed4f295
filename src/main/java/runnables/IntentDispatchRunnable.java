/*
 * run hands the stored intent to handleIntent on the calling thread, then completes the stored
 * source with null.
 */
package runnables;

import android.content.Intent;

import app.messaging.ResultDialog;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 6: the service handles the intent on its executor, then the source is completed. */
public final class IntentDispatchRunnable implements Runnable {
    public final ResultDialog service;
    public final Intent intent;
    public final TaskCompletionSource source;
    public final int kind;

    public IntentDispatchRunnable(ResultDialog service, Intent intent, TaskCompletionSource source, int kind) {
        this.service = service;
        this.intent = intent;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The finally block completes the source even when handleIntent throws, so waiters are
        // released; trySetResult does nothing if the source is already complete.
        try {
            service.handleIntent(intent);
        } finally {
            source.trySetResult(null);
        }
    }
}
