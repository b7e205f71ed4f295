// Stand-in for the SafeDK hook injected before an ad-click activity start: it only logs.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public final class BrandSafetyUtils {

    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String adPackage) {
        Log.d("SafeDK", "detectAdClick " + adPackage + " " + intent);
    }
}
