/*
 * Loads snapchatUrl in a WebView with cookies and JavaScript on, and shows each window the page
 * opens by script as a second WebView stacked in the same frame. PopupChromeClient creates that
 * popup and hands it back to the engine through the transport message. Both WebViews use
 * UrlFilterWebViewClient, which removes the popup once a navigation targets pinterestHost.
 * popupWebView is the state the two inner classes share: it is set when a popup is created and
 * cleared on that navigation.
 */
package com.eldario.allsocialmedia.view.test

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.content.Context
import com.eldario.allsocialmedia.R

class TestWebViewActivity2 : Activity() {

    /**
     * The popup made by the latest onCreateWindow, or null when none is shown. Only one is
     * tracked, so a second popup takes the place of the first.
     */
    private var popupWebView: WebView? = null

    /**
     * Set only at the end of onCreate, so it is ready once callbacks such as onCreateWindow run,
     * and popups are built from it.
     */
    private lateinit var appContext: Context
    private lateinit var frameContainer: FrameLayout
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_web_view2)

        // CookieManager is a process-wide singleton, so this switch also covers the popup
        // WebViews.
        CookieManager.getInstance().setAcceptCookie(true)

        webView = findViewById(R.id.webview)

        frameContainer = findViewById(R.id.webview_frame)

        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // With multiple windows supported, window.open and target=_blank make the engine call
        // onCreateWindow instead of loading into this same view.
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = UrlFilterWebViewClient()
        webView.webChromeClient = PopupChromeClient()
        webView.loadUrl(snapchatUrl)

        appContext = applicationContext
    }

    inner class PopupChromeClient : WebChromeClient() {

        override fun onCloseWindow(window: WebView) {
            Log.d("onCloseWindow", "called")
        }

        /**
         * Returning true tells WebView that a new window was supplied, and the engine then loads
         * the popup's content into newWebView.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val newWebView = WebView(appContext)

            // Detaching the earlier popup first keeps at most one popup in frameContainer.
            popupWebView?.let { frameContainer.removeView(it) }
            popupWebView = newWebView

            newWebView.isVerticalScrollBarEnabled = false
            newWebView.isHorizontalScrollBarEnabled = false
            newWebView.webViewClient = UrlFilterWebViewClient()

            newWebView.settings.javaScriptEnabled = true
            newWebView.settings.setSavePassword(false)

            // Added last with MATCH_PARENT, so the popup fills the frame and is drawn above the
            // children added before it.
            newWebView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            frameContainer.addView(newWebView)
            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            // Sending the message with the transport's webView set is how the engine learns where
            // to load the new window; without it the popup stays blank.
            resultMsg.sendToTarget()

            return true
        }
    }

    private inner class UrlFilterWebViewClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Log.d("onReceivedSslError", "onReceivedSslError")
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (Uri.parse(url).host == pinterestHost) {
                // HIDE POPUP CODE
                if (popupWebView != null) {
                    popupWebView!!.visibility = View.GONE
                    frameContainer.removeView(popupWebView)
                    popupWebView = null
                }
                // END HIDE POPUP CODE

                return false
            }

            // The mobile Facebook host also loads in place, but the popup is left as it is.
            if (Uri.parse(url).host == "m.facebook.com") {
                return false
            }

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object {
        private const val urlKey = "url"

        private const val snapchatUrl = "https://accounts.snapchat.com"

        private const val pinterestHost = "pinterest.com"
    }
}
