// Stand-in for the OneSignal push SDK: the focus handler that schedules the focus-lost worker.
package com.onesignal;

public final class h0_2 {
}
