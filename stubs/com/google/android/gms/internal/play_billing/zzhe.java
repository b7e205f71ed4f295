// Stand-in for the Play Billing library's log message; zzc gives the bytes that the log transport
// sends.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzhe {

    private final String text;

    zzhe(String text) {
        this.text = text;
    }

    public static zzhd zzy() {
        return new zzhd();
    }

    public byte[] zzc() {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
