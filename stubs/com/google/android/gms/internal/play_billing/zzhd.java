// Stand-in for the Play Billing library's log message builder.
package com.google.android.gms.internal.play_billing;

public final class zzhd {

    private zzgu client;
    private Object record;

    public void zzn(zzgu client) {
        this.client = client;
    }

    public void zzl(zzga failure) {
        this.record = failure;
    }

    public void zzm(zzge success) {
        this.record = success;
    }

    public Object zzf() {
        return new zzhe(client + " " + record);
    }
}
