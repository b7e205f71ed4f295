// Stand-in for the AppLovin MAX ad listener, with the events the stand-in interstitial reports.
package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoadFailed(String adUnitId, String error);

    void onAdHidden();

    void onAdDisplayFailed(String error);
}
