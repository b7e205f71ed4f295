// Stand-in for the Google Mobile Ads error value.
package com.google.android.gms.ads;

public class AdError {

    /**
     * Unlike the SDK's class, no code getter.
     */
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
