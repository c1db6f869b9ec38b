/*
 * A test screen that loads one mobile web page into a WebView with scripts on, set up so that
 * windows a script opens reach the chrome client, and with both clients attached before the first
 * load.
 */
package com.eldario.allsocialmedia.view.test

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.ui.webview.SafeUrlWebViewClient
import app.ui.webview.WebViewChromeClient
import com.eldario.allsocialmedia.R

/**
 * Test screen: pages opened by script (window.open) get a new WebView from WebViewChromeClient.
 */
class TestWebViewActivity1 : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_web_view1)

        val webView: WebView = findViewById(R.id.webview_test)
        webView.settings.javaScriptEnabled = true
        // Without multiple-window support, the WebView loads a window.open target in this same
        // view and never asks the chrome client for a new window.
        webView.settings.setSupportMultipleWindows(true)
        // This lets window.open run without a user gesture.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webChromeClient = WebViewChromeClient(this)
        webView.webViewClient = SafeUrlWebViewClient()
        webView.loadUrl("https://m.facebook.com")
    }
}
