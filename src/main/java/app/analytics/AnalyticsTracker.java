/*
 * Sends app events to Firebase Analytics, each as an event name with at most one string parameter.
 * The static log methods build a Bundle on every call and hand it to the FirebaseAnalytics
 * instance of the given context. The nested classes only return fixed strings, which callers pass
 * in as categories, actions, options or event names. No state is kept between calls.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Names and sends the app's analytics events (menu, sort, display mode, search).
 */
public final class AnalyticsTracker {

    /**
     * The one instance; the private constructor below stops any other. It is needed only for
     * getSearchCloseEvent, the single instance method.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    /** Logs the category as the event, with the action as a param. */
    public static void logEvent(Context context, String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.ACTION, action);
        // The category string itself becomes the event name, so navigation_menu with action about
        // is logged as event navigation_menu carrying action=about.
        FirebaseAnalytics.getInstance(context).logEvent(category, bundle);
    }

    /**
     * Logs under the fixed sort_by event with the choice in the option param; logViewMode does the
     * same under display_mode.
     */
    public static void logSortOrder(Context context, String sortOrder) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.OPTION, sortOrder);
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.SORT_BY, bundle);
    }

    public static void logViewMode(Context context, String viewMode) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.OPTION, viewMode);
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.DISPLAY_MODE, bundle);
    }

    /**
     * For events without parameters; an empty Bundle is still passed to logEvent.
     */
    public static void track(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }

    public String getSearchCloseEvent() {
        return "close_search";
    }

    public static final class Category {
        public static String getNavigationMenu() {
            return "navigation_menu";
        }
    }

    public static final class Action {
        public static String getCloseAll() {
            return "close_all";
        }

        public static String getAbout() {
            return "about";
        }

        public static String getContract() {
            return "contract";
        }

        public static String getExpand() {
            return "expand";
        }

        public static String getSettings() {
            return "settings";
        }
    }

    public static final class SortOrder {
        public static String getDefault() {
            return "default";
        }

        public static String getAToZ() {
            return "a_to_z";
        }

        public static String getMostUsed() {
            return "most_used";
        }

        public static String getRecentUsed() {
            return "recent_used";
        }

        /**
         * Returns the same string as ViewMode.getCancel, so a cancel is told apart only by the
         * event it is logged under, sort_by or display_mode.
         */
        public static String getCancel() {
            return "cancel";
        }
    }

    public static final class ViewMode {
        public static String getList() {
            return "list";
        }

        public static String getGrid() {
            return "grid";
        }

        public static String getMutable() {
            return "mutable";
        }

        public static String getCancel() {
            return "cancel";
        }
    }

    public static final class AnalyticsParam {
        /**
         * Private, yet the outer class's log methods can read it, since Java lets a top-level
         * class use the private members of its nested classes.
         */
        private static final String ACTION = "action";
        private static final String OPTION = "option";

        public static String getSearchContent() {
            return "search_content";
        }
    }

    public static final class AnalyticsEvent {
        private static final String SORT_BY = "sort_by";
        private static final String DISPLAY_MODE = "display_mode";

        public static String getSearch() {
            return "search";
        }

        public static String openSearch() {
            return "open_search";
        }

        public static String openSortBy() {
            return "open_sort_by";
        }

        public static String openDisplayMode() {
            return "open_display_mode";
        }
    }
}
