// Stand-in for the OneSignal push SDK: the worker run after focus is lost; it has nothing to send.
package com.onesignal;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class OSFocusHandler$OnLostFocusWorker extends Worker {
    public OSFocusHandler$OnLostFocusWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}
