// Stand-in for the OneSignal push SDK: its preferences store.
package com.onesignal;

import android.content.Context;

public final class I1_2 {
    public static final String a = "OneSignal";

    /** Before the SDK has a context, every read gives the default. */
    public static String e(String prefsName, String key, String defaultValue) {
        Context context = A1_2.b;
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
