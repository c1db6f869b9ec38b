// Stand-in for Play Services' MobileAds: initialisation only writes a log line (no ads SDK, no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "Stand-in: ads are not served here (app id " + applicationCode + ")");
    }
}
