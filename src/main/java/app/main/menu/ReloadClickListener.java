/*
 * Reloads the WebView of the page holder's current layout on each click. If the layout or its
 * WebView is null, the click does nothing.
 */
package app.main.menu;

import android.view.View;
import android.webkit.WebView;

import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout;
import com.eldario.allsocialmedia.view.main.MainActivity;

public final class ReloadClickListener implements View.OnClickListener {

    /**
     * The page holder is read from this activity on each click, not at construction, so the reload
     * hits whichever page is current when clicked.
     */
    public final MainActivity activity;

    public ReloadClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MySwipeRefreshLayout swipeRefreshLayout = MainActivity.getPageHolder(activity).getCurrentLayout();
        if (swipeRefreshLayout != null) {
            WebView webView = swipeRefreshLayout.getWebView();
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
