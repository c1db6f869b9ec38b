package unnamed

import android.view.View
import app.res.ViewIds
import com.eldario.allsocialmedia.view.test.MainActivityWithFab

// kind 0 is the fab (shows the toolbar), 1 hides the toolbar, 2 sets it to half its initial height
class ButtonClickListener(val kind: Int, val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        // target must be a MainActivityWithFab for every kind. Any other object makes the click
        // throw ClassCastException.
        when (this@ButtonClickListener.kind) {
            0 -> {
                (this@ButtonClickListener.target as MainActivityWithFab).showToolbar()
            }
            1 -> {
                (this@ButtonClickListener.target as MainActivityWithFab).hideToolbar()
            }
            2 -> {
                val toolbar = (this@ButtonClickListener.target as MainActivityWithFab).findCachedViewById(ViewIds.toolbar) as View
                val layoutParams = toolbar.layoutParams
                // Unboxing throws NullPointerException if the posted ToolbarHeightTask has not run
                // yet, as in showToolbar.
                layoutParams.height = (this@ButtonClickListener.target as MainActivityWithFab).toolbarInitialHeight / 2
                // Assigning layoutParams back requests a new layout. Changing the height field
                // alone would not resize the toolbar.
                toolbar.layoutParams = layoutParams
            }
            else -> throw NullPointerException()
        }
    }
}
