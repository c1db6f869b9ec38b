/*
 * Chrome client that answers a page's request for a new window by creating a child WebView inside
 * the requesting view. onCreateWindow configures the child, hands it back through the message's
 * WebViewTransport and sends the message. onCloseWindow does nothing.
 */
package app.ui.webview

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.eldario.allsocialmedia.view.test.TestWebViewActivity1

class WebViewChromeClient(private val activity: TestWebViewActivity1):
    WebChromeClient()
{
    override fun onCloseWindow(window: WebView)
    {

    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean
    {
        //Create a new_webview
        val newWebView = WebView(activity)
        newWebView.settings.javaScriptEnabled = true

        newWebView.settings.setSupportZoom(true)
        newWebView.settings.builtInZoomControls = true
        newWebView.settings.pluginState = WebSettings.PluginState.ON
        newWebView.settings.setSupportMultipleWindows(true)

        view?.addView(newWebView)
        (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
        resultMsg?.sendToTarget()
        newWebView.webViewClient = SafeUrlWebViewClient()

        // Returning true reports that the window was created.
        return true
    }
}
