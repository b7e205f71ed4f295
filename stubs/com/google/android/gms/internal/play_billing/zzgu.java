// Stand-in for the Play Billing library's client description attached to each log record.
package com.google.android.gms.internal.play_billing;

public final class zzgu {

    private final String packageName;

    public zzgu(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "client{package=" + packageName + "}";
    }
}
