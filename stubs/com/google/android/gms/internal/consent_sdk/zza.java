// Stand-in for the User Messaging Platform consent SDK internals: one consent information per app.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;
    private final Context context;
    private final zzj consentInformation;

    private zza(Context context) {
        this.context = context;
        consentInformation = new zzj(context);
    }

    public static synchronized zza zza(Context context) {
        // One per application; a new application (as in each test) gets its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new zza(context.getApplicationContext());
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
