// Stand-in for the OneSignal push SDK: the focus-lost callback's holder of the focus handler.
package com.onesignal;

public final class e {
    public final h0_2 a = new h0_2();
}
