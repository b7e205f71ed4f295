/*
 * Binder that lets callers in the same app hand over an IntentTask. It rejects callers from other
 * UIDs, runs the intent on the held service's executor, and uses a completion source to signal
 * when processing ends. A listener built with the original task then receives that outcome.
 */
package app.messaging;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import androidx.privacysandbox.ads.adservices.adid.CompletionExecutor;

import callbacks.IntentResultListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.listeners.MessengerHolder;

import runnables.IntentDispatchRunnable;

public final class IntentBinder extends Binder {

    public static final int bindStrategy = 0;
    public final MessengerHolder serviceHolder;

    public IntentBinder(MessengerHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    public void handleBoundIntent(IntentTask intentTask) {
        // The caller's UID must equal this process's UID; any other caller gets a
        // SecurityException before the intent is touched.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        } else {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "service received new intent via bind strategy");
            }

            Intent intent = intentTask.intent;
            // The holder's target is cast to ResultDialog, so it must hold that type or a
            // ClassCastException is thrown.
            ResultDialog service = (ResultDialog) serviceHolder.target;
            int flag = ResultDialog.flag;
            // Process the intent on the service's executor and finish the request once done.
            TaskCompletionSource source = new TaskCompletionSource<>();
            IntentDispatchRunnable runnable = new IntentDispatchRunnable(service, intent, source, 6);
            service.executor.execute(runnable);
            // The listener is built with intentTask, tying the completion of this run back to the
            // request that started it.
            source.getTask()
                    .addOnCompleteListener(
                            new CompletionExecutor(18),
                            new IntentResultListener(intentTask, 5));
        }
    }
}
