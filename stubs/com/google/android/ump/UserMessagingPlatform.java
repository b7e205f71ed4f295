// Stand-in for the User Messaging Platform consent SDK: no form is shown; the user is taken to have
// given consent with ads allowed, which is stored, and the dismissal callback runs on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        zzj consentInformation = zza.zza(activity).zzb();
        if (consentInformation.getConsentStatus() == zzj.REQUIRED) {
            consentInformation.setConsentStatus(zzj.OBTAINED);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
