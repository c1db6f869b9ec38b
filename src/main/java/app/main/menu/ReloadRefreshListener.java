/*
 * Reloads the current page's WebView when the user pulls to refresh, using the same lookup as the
 * reload click listener. Nothing is reloaded when the current layout or its WebView is null.
 */
package app.main.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout;
import com.eldario.allsocialmedia.view.main.MainActivity;

public final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public ReloadRefreshListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRefresh() {
        // The layout is resolved on each refresh, so the reload goes to whichever page is current
        // at that moment.
        MySwipeRefreshLayout swipeRefreshLayout = MainActivity.getPageHolder(activity).getCurrentLayout();
        if (swipeRefreshLayout != null) {
            WebView webView = swipeRefreshLayout.getWebView();
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
