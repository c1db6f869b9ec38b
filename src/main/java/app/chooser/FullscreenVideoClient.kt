/*
 * Shows a web page's fullscreen video view on top of the activity's decor view, and puts the
 * earlier screen state back when that view is hidden. onShowCustomView saves the current system UI
 * flags, the requested orientation and the callback, then adds the view at full size with
 * immersive flags. onHideCustomView removes the view, restores both saved values, notifies the
 * callback and clears it. A non-null customView marks fullscreen as active, and
 * getDefaultVideoPoster returns a poster only in that state.
 */
package app.chooser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import com.eldario.allsocialmedia.R

/**
 * Work mostly in full screen mode.
 */
class FullscreenVideoClient(context: Context) : MainWebChromeClient(context) {

    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null
    var savedOrientation = 0
    var savedUiVisibility = 0

    override fun getDefaultVideoPoster(): Bitmap? {
        if (customView == null) {
            return null
        }
        return BitmapFactory.decodeResource(activity.resources, R.drawable.video_poster)
    }

    override fun onHideCustomView() {
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
        activity.window.decorView.systemUiVisibility = savedUiVisibility
        activity.requestedOrientation = savedOrientation
        // The callback is dereferenced with !!, so a hide must follow a show that stored it.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
        activity.setFullscreenActive(false)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show request while a view is already up hides the current one, and the new view
        // is not added.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        // Saved before the flags are overwritten below, so that onHideCustomView can restore them.
        savedUiVisibility = activity.window.decorView.systemUiVisibility
        savedOrientation = activity.requestedOrientation
        customViewCallback = callback
        activity.setNavigationVisible(false)
        customView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val decorView = activity.window.decorView as FrameLayout
        decorView.addView(customView) // variable customView not null here
        // immersive fullscreen with hidden navigation
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
