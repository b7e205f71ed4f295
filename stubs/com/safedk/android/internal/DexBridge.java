// Stand-in for the SafeDK hook injected at the start of Application.onCreate: it only logs.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
        Log.d("SafeDK", "appClassOnCreateBefore " + application.getClass().getName());
    }
}
