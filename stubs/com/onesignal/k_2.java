// Stand-in for the OneSignal push SDK: its logger, writing to logcat only.
package com.onesignal;

import android.util.Log;

public final class k_2 {
    public static void d(String message) {
        if (A1_2.g != z1_2.NONE) {
            Log.d("OneSignal", message);
        }
    }
}
