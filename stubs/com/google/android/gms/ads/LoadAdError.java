// Stand-in for the Google Mobile Ads load error; the stand-in loads report "no fill" with it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
