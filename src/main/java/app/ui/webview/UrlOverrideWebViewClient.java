/*
 * Keeps navigation inside the same WebView. It returns true even when view is null and nothing
 * loads.
 */
package app.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
