// Stand-in for the OneSignal push SDK: the session manager; a is its tracker registry.
package com.onesignal;

import tracking.TrackerRegistry;

public final class OSSessionManager {
    public final Object a = new TrackerRegistry();
}
