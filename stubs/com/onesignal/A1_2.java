// Stand-in for the OneSignal push SDK's main class. It keeps what the app gives it (log levels,
// context, app id, opened-notification handler) and sends nothing.
package com.onesignal;

import android.content.Context;

public final class A1_2 {
    public static z1_2 g = z1_2.NONE;
    public static z1_2 f_3 = z1_2.NONE;
    public static Context b;
    public static String appId;
    public static Object m;
    /** True once both the context and the app id are set. */
    public static boolean n;
    public static final OSSessionManager C = new OSSessionManager();
    private static s_2 focusTimeController;

    public static void z(Context context) {
        b = context.getApplicationContext();
        n = appId != null;
    }

    public static void O(String id) {
        appId = id;
        n = b != null;
    }

    /** No notification is ever received here, so none is waiting for the opened handler. */
    public static void h() {
        k_2.d("Notification opened handler set: " + m);
    }

    public static synchronized s_2 n() {
        if (focusTimeController == null) {
            focusTimeController = new s_2();
        }
        return focusTimeController;
    }
}
