// Stand-in for the Google Mobile Ads request; it carries nothing, as the code adds nothing to it.
package com.google.android.gms.ads;

public final class AdRequest {

    /** Error code that the SDK reports when no ad is available for a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
