// Stand-in for the Play Billing library's logging and intent helpers.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.render.BillingResult;

public final class zzb {

    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The billing response carried by a store result intent; a missing one counts as an error. */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6);
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            zzk(tag, "Unexpected null bundle received!");
            return new BillingResult(6);
        }
        return new BillingResult(extras.getInt("RESPONSE_CODE"));
    }
}
