package com.eldario.allsocialmedia.view.customView.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase

/**
 * The WebView of one social media's page, set up for a full site.
 */
class MyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        // DOM storage lets pages keep localStorage between loads.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Geolocation also needs the page's permission prompt answered by the chrome client.
        settings.setGeolocationEnabled(true)
        settings.allowFileAccess = true
        // Pinch zoom without the on-screen buttons
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }

    companion object {
        /**
         * Clears what the pages left behind: cookies, web storage, form and login data, the cache.
         */
        @JvmStatic
        fun clearData(context: Context) {
            // A null callback means no completion is reported; flush then writes the cleared
            // cookie store.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            val database = WebViewDatabase.getInstance(context)
            database.clearFormData()
            database.clearHttpAuthUsernamePassword()
            // The cache is shared by all WebViews of the app, so any instance can clear it.
            val webView = WebView(context)
            webView.clearCache(true)
            // The temporary WebView is destroyed at once, so it keeps nothing alive.
            webView.destroy()
        }
    }
}
