package app.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple ViewClient that will force URLs to show in the
 * existing instance of WebView.
 */
public final class SafeUrlWebViewClient extends WebViewClient {
    /**
     * Forces all URL loading to stay inside the given WebView by
     * calling "loadUrl" on it.
     *
     * @param view the WebView loading the URL.
     * @param url  the URL to load.
     * @return true to say this is handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null view or URL throws instead of being ignored.
        if (view == null) {
            Intrinsics.throwNpe("view");
            throw null;
        } else if (url != null) {
            view.loadUrl(url);
            return true;
        } else {
            Intrinsics.throwNpe("url");
            throw null;
        }
    }
}
