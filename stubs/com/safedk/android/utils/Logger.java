// Stand-in for the SafeDK logger that SafeDK injects around SDK calls: it only logs.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
