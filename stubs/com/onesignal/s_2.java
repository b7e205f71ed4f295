// Stand-in for the OneSignal push SDK: the focus-time controller; b is when focus was gained.
package com.onesignal;

public final class s_2 {
    public final k_2 a = new k_2();
    public Object b = System.currentTimeMillis();
    public final Object c = new Object();
    public final Object d = new F_2();

    /** Whole seconds in focus, or null when no focus start is known. */
    public Long c() {
        Long focusedAt = (Long) b;
        if (focusedAt == null) {
            return null;
        }
        return (System.currentTimeMillis() - focusedAt) / 1000L;
    }
}
