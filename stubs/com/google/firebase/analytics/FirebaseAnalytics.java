// Stand-in for Firebase Analytics: each logged event goes to android.util.Log (tag "FirebaseAnalytics") and nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Writes one line: "Logging event: name key=value ..." (params may be null). */
    public void logEvent(String name, Bundle params) {
        // Every name is logged as given; Firebase drops events whose names are invalid.
        StringBuilder line = new StringBuilder("Logging event: ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }
}
