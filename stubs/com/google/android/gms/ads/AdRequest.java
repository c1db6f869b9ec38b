// Stand-in for Play Services' AdRequest: an empty request; no ad is ever served for it.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code a request ends in here: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
