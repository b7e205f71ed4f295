// Stand-in for the Google Mobile Ads banner listener; like the SDK's, its callbacks do nothing
// until a subclass overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
