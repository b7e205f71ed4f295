package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Kind 1: once the consent information is up to date, shows the consent form if one is required;
 * listener hears when consent gathering is over.
 */
public final class ConsentInfoUpdatedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    public ConsentInfoUpdatedListener(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) target, (ConsentForm.OnConsentFormDismissedListener) listener);
    }
}
