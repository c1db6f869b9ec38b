package app.ui.webview.progress;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple ViewClient that, when a page has finished loading,
 * sets the activity title to the page title and hides the
 * associated progress bar.
 */
public final class ProgressWebViewClient extends WebViewClient {

    public final Activity activity;
    public final ProgressBar progressBar;

    public ProgressWebViewClient(Activity activity, ProgressBar progressBar) {
        // Both arguments are required; a null one throws before any field is set.
        if (activity == null) {
            Intrinsics.throwNpe("activity");
            throw null;
        } else if (progressBar != null) {
            this.activity = activity;
            this.progressBar = progressBar;
            return;
        } else {
            Intrinsics.throwNpe("progressBar");
            throw null;
        }
    }

    /**
     * When a page has finished loading, this updates the title, hides
     * the progress bar and invokes the super method.
     *
     * @param view the WebView that loaded the page.
     * @param url  the URL of the page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // A null view or URL throws before the title or progress bar is touched.
        if (view == null) {
            Intrinsics.throwNpe("view");
            throw null;
        } else if (url != null) {
            // The title comes from the WebView, not the URL, so a page without a title sets an
            // empty or null title.
            activity.setTitle(view.getTitle());
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
            return;
        } else {
            Intrinsics.throwNpe("url");
            throw null;
        }
    }
}
