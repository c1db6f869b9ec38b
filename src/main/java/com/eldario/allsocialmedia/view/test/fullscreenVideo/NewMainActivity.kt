/*
 * Opens YouTube in a WebView, with a progress bar that is shown at once and handed to
 * ProgressWebViewClient; fullscreen handling is given to FullscreenChromeClient, and both receive
 * this activity. On Android M and above it checks the active network first and hides the WebView
 * instead of loading when offline. Below M neither branch runs, so nothing is loaded. currentState
 * keeps a DisplayMode code and carries it across recreation in the instance-state bundle under
 * "state_id".
 */
package com.eldario.allsocialmedia.view.test.fullscreenVideo

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.support.v7.app.AppCompatActivity
import app.ui.webview.progress.FullscreenChromeClient
import app.ui.webview.progress.ProgressWebViewClient
import com.eldario.allsocialmedia.R

class NewMainActivity : AppCompatActivity() {
    /**
     * Stored as the Int code rather than the enum, so it goes straight into the Bundle: 0 is
     * Normal and 1 is Video.
     */
    internal var currentState = DisplayMode.Normal.code

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        val progressbar = findViewById<View>(R.id.progressbar) as ProgressBar
        progressbar.visibility = View.VISIBLE
        findViewById<WebView>(R.id.webView).webViewClient = ProgressWebViewClient(this, progressbar)
        findViewById<WebView>(R.id.webView).webChromeClient = FullscreenChromeClient(this)
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cManager = application.getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cManager.activeNetworkInfo
            // activeNetworkInfo is null when there is no default network, so that case also hides
            // the WebView.
            if (info != null && info.isConnectedOrConnecting) {
                findViewById<WebView>(R.id.webView).loadUrl("https://www.youtube.com/")
            } else {
                findViewById<WebView>(R.id.webView).visibility = View.GONE
            }
        }
    }

    /**
     * getInt returns 0, which is Normal, when "state_id" is absent, so a bundle without it resets
     * the mode.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            currentState = savedInstanceState.getInt("state_id")
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        if (outState != null) {
            outState.putInt("state_id", currentState)
        }
    }

    /**
     * The persistable overloads read and write the same "state_id" key in the ordinary bundle and
     * leave persistentState untouched, so either pair of overloads round-trips the same value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        if (savedInstanceState != null) {
            currentState = savedInstanceState.getInt("state_id")
        }
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (outState != null) {
            outState.putInt("state_id", currentState)
        }
    }

    /**
     * Only the code is persisted, so these numbers must stay stable for restored state to map back
     * to the same mode.
     */
    enum class DisplayMode private constructor(val code: Int) {
        Normal(0),
        Video(1)
    }
}
