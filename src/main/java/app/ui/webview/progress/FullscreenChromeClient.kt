/*
 * Shows a web page's fullscreen video view on top of the activity's decor view and undoes it on
 * hide. Show saves the window's system UI flags and requested orientation, and hide restores them.
 * A non-null customView marks fullscreen as active and also decides whether a video poster is
 * returned. onHideCustomView expects an earlier show, since it calls the stored callback with !!.
 */
package app.ui.webview.progress

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.eldario.allsocialmedia.R

class FullscreenChromeClient (private val activity: Activity) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var savedOrientation = 0
    private var savedSystemUiVisibility = 0

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second show request while a custom view is visible hides it instead
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        // These are saved before any change below, so hide can put back exactly what was there.
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        savedOrientation = activity.requestedOrientation
        customViewCallback = callback
        // MATCH_PARENT for both sides, so the view covers the whole decor view.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        (activity.window.decorView as FrameLayout).addView(customView, params)
        // Immersive fullscreen with hidden navigation bar
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // There is no poster outside fullscreen.
        if (customView == null) {
            return null
        }
        return BitmapFactory.decodeResource(activity.resources, R.drawable.video_poster)
    }

    override fun getVideoLoadingProgressView(): View? {
        return super.getVideoLoadingProgressView()
    }

    /**
     * The view is removed and the flags and orientation are restored before the WebView is told,
     * through the callback, that the view is gone.
     */
    override fun onHideCustomView() {
        (activity.window.decorView as FrameLayout).removeView(customView)
        customView = null
        activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
        activity.requestedOrientation = savedOrientation
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }
}
