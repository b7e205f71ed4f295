// Stand-in for the OneSignal push SDK: its work scheduler. It keeps the requests by name and runs
// nothing.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class r1_2 {
    private static r1_2 instance;
    public final Map<String, List> requests = new HashMap<>();

    public static synchronized r1_2 g(Context context) {
        if (instance == null) {
            instance = new r1_2();
        }
        return instance;
    }

    public synchronized void b(String uniqueName, List workRequests) {
        requests.put(uniqueName, workRequests);
    }
}
