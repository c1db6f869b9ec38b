/*
 * Handles a swipe-refresh gesture by asking the activity's page holder for the current layout and
 * reloading that layout's WebView. When either the layout or its WebView is null, the gesture
 * reloads nothing.
 */
package app.main.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout;
import com.eldario.allsocialmedia.view.main.MainActivity;

/**
 * Swipe-to-refresh handler that reloads the WebView in the current page.
 */
public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainActivity activity;

    public WebViewRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The layout is looked up on every refresh, so whichever page is current at that moment is
        // the one reloaded.
        MySwipeRefreshLayout layout = MainActivity.getPageHolder(activity).getCurrentLayout();
        if (layout != null) {
            WebView webView = layout.getWebView();
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
