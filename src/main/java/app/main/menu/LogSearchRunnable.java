/*
 * Runnable that logs a search event to Firebase Analytics. The query is put in a Bundle under the
 * search-content parameter. Event and parameter names both come from AnalyticsTracker.
 */
package app.main.menu;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import com.eldario.allsocialmedia.view.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogSearchRunnable implements Runnable {

    public final MainActivity activity;

    /**
     * Captured at construction, so the value logged is the query as it was when this runnable was
     * created.
     */
    public final String query;

    public LogSearchRunnable(MainActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        MainActivity context = this.activity;
        String searchContent = this.query;
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTracker.AnalyticsParam.getSearchContent(), searchContent);
        String eventName = AnalyticsTracker.AnalyticsEvent.getSearch();
        // Uses the activity as the context for the shared analytics instance.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        instance.logEvent(eventName, bundle);
    }
}
