/*
 * Closes the navigation search on click: logs a search-close analytics event, sets up the toolbar
 * back button, clears the search field, hides the search bar and shows the navigation buttons
 * again. The branch depends on whether the field held text. Non-blank text also triggers
 * MainActivity.resetSearch, so a search with a query is undone. An empty or whitespace-only field
 * only closes the bar. All views are fetched from the activity's view cache by id.
 */
package app.main.menu;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eldario.allsocialmedia.view.customView.SearchEditText;
import com.eldario.allsocialmedia.view.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchCloseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        // A null activity raises the Kotlin null-pointer error before any event is logged or any
        // view is touched.
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        }
        // The event is logged with an empty Bundle, so it carries no parameters.
        Bundle bundle = new Bundle();
        String event = AnalyticsTracker.INSTANCE.getSearchCloseEvent();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(context)");
        firebaseAnalytics.logEvent(event, bundle);
        activity.setupToolbarBackButton(true);
        ((SearchEditText) activity.findCachedViewById(ViewIds.searchedittext_nav_social_media)).setPerformClearMethod(false);
        // The text is read before anything clears it. That matters because it decides which branch
        // runs.
        EditText searchEditText = (SearchEditText) activity.findCachedViewById(ViewIds.searchedittext_nav_social_media);
        Intrinsics.checkNotNullExpressionValue(searchEditText, "searchedittext_nav_social_media");
        Editable text = searchEditText.getText();
        // isBlank also treats whitespace as blank. For example "" or "   " takes this early return
        // and skips resetSearch, while "news" falls through to the branch below.
        if (text == null || kotlin.text.StringsKt.isBlank(text)) {
            EditText editText = (SearchEditText) activity.findCachedViewById(ViewIds.searchedittext_nav_social_media);
            Intrinsics.checkNotNullExpressionValue(editText, "searchedittext_nav_social_media");
            editText.getText().clear();
            LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ViewIds.layout_nav_search);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "layout_nav_search");
            linearLayout.setVisibility(View.GONE);
            LinearLayout linearLayout2 = (LinearLayout) activity.findCachedViewById(ViewIds.layout_nav_buttons);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "layout_nav_buttons");
            linearLayout2.setVisibility(View.VISIBLE);
            return;
        }
        // Non-blank branch: it repeats the same view steps as the blank branch, then calls
        // resetSearch last.
        activity.setupToolbarBackButton(true);
        EditText editText2 = (SearchEditText) activity.findCachedViewById(ViewIds.searchedittext_nav_social_media);
        Intrinsics.checkNotNullExpressionValue(editText2, "searchedittext_nav_social_media");
        editText2.getText().clear();
        LinearLayout linearLayout3 = (LinearLayout) activity.findCachedViewById(ViewIds.layout_nav_search);
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "layout_nav_search");
        linearLayout3.setVisibility(View.GONE);
        LinearLayout linearLayout4 = (LinearLayout) activity.findCachedViewById(ViewIds.layout_nav_buttons);
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "layout_nav_buttons");
        linearLayout4.setVisibility(View.VISIBLE);
        // Reached only when the query was non-blank. By this point the field is already empty and
        // the search bar hidden.
        MainActivity.resetSearch(activity);
    }
}
