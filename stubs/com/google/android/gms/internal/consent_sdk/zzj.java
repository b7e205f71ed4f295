// Stand-in for the User Messaging Platform consent SDK's consent information. No server is asked:
// an update finds consent required until the (stand-in) form has gathered it, with ads allowed.
// The status is kept in preferences, as across sessions on a device.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consent.ConsentParams;

public final class zzj implements ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private final SharedPreferences preferences;
    public boolean tagForUnderAgeOfConsent;

    zzj(Context context) {
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", UNKNOWN);
    }

    public void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    @Override
    public boolean canRequestAds() {
        return getConsentStatus() == OBTAINED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        tagForUnderAgeOfConsent = params.tagForUnderAgeOfConsent;
        if (getConsentStatus() == UNKNOWN) {
            setConsentStatus(REQUIRED);
        }
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
