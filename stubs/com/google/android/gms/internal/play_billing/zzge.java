// Stand-in for the Play Billing library's log record of a successful API call.
package com.google.android.gms.internal.play_billing;

public final class zzge {

    private final int operation;

    public zzge(int operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "success{operation=" + operation + "}";
    }
}
