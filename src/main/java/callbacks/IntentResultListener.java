package callbacks;

import app.messaging.IntentTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Kind 5: once the service has handled the bound intent, completes that intent's request. */
public final class IntentResultListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public IntentResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        ((IntentTask) target).completionSource.trySetResult(null);
    }
}
