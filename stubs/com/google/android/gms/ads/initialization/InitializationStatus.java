// Stand-in for the Google Mobile Ads initialisation status (the code only passes it on).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
