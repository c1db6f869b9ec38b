/*
 * Shows YouTube in a WebView and supports fullscreen video by adding the view the page passes to
 * onShowCustomView directly to the window's decor view. When a custom view appears,
 * CustomViewChromeClient saves the system UI flags and requested orientation, then switches to
 * immersive fullscreen. Both are restored when the view goes away, either through onHideCustomView
 * or through a second onShowCustomView call. Instance state saves and restores the WebView's
 * history, and onCreate skips the first load when restored state exists.
 */
package com.eldario.allsocialmedia.view.test.fullscreenVideo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.support.v7.app.AppCompatActivity
import com.eldario.allsocialmedia.R

class NewMainActivity2 : AppCompatActivity() {
    lateinit var webView: WebView

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView instead of handing it to
     * another app.
     */
    private inner class DefaultWebViewClient : WebViewClient()

    private inner class CustomViewChromeClient : WebChromeClient() {
        /**
         * savedSystemUiVisibility and savedOrientation hold meaningful values only while
         * customView is non-null.
         */
        private var savedSystemUiVisibility: Int = 0
        private var savedOrientation: Int = 0
        private var customView: View? = null
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            // A call while a view is already shown works as a toggle: the old view is removed,
            // state is restored and the callback is told it was hidden, but the new view is not
            // shown.
            if (customView != null) {
                window.decorView.run {
                    (this as FrameLayout).removeView(customView)
                }
                customView = null
                window.decorView.run {
                    this.systemUiVisibility = savedSystemUiVisibility
                }
                requestedOrientation = savedOrientation
                // customViewCallback is assigned together with customView, so it is non-null on
                // this branch.
                customViewCallback!!.onCustomViewHidden()
                customViewCallback = null
            } else {
                customView = view

                window.decorView.run {
                    // The current flags must be read before the immersive flags below overwrite
                    // them, or the restore would bring fullscreen back.
                    savedSystemUiVisibility = this.systemUiVisibility
                }

                savedOrientation = requestedOrientation

                customViewCallback = callback

                customView?.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                window.decorView.run {

                    (this as FrameLayout).addView(customView)
                }
                window.decorView.run {
                    // The LAYOUT_ flags let content draw where the bars were, and IMMERSIVE keeps
                    // the bars hidden until the user swipes in from an edge.
                    this.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                }
            }
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster bitmap is returned only while fullscreen is showing; null lets WebView fall
            // back to its own default.
            return if (customView == null) {
                null
            } else {
                BitmapFactory.decodeResource(this@NewMainActivity2.applicationContext.resources,
                        R.drawable.video_poster)
            }
        }

        /**
         * Performs the same teardown as the toggle branch and expects a view to be showing, since
         * customViewCallback is only non-null then.
         */
        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            customView = null
            window.decorView.systemUiVisibility = savedSystemUiVisibility
            requestedOrientation = savedOrientation
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so it rebuilds the back/forward list on a WebView that skipped its
        // initial load.
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main2)
        webView = findViewById<View>(R.id.webView) as WebView
        webView.webViewClient = DefaultWebViewClient()
        webView.webChromeClient = CustomViewChromeClient()
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // The listener is empty, so download requests are swallowed and nothing is fetched.
        webView.setDownloadListener { _, _, _, _, _ -> }
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.setAppCacheEnabled(true)
        // Loading only on a fresh start keeps a fresh load from replacing the page that
        // onRestoreInstanceState brings back.
        if (savedInstanceState == null) {
            webView.loadUrl("https://www.youtube.com/")
        }
    }
}
