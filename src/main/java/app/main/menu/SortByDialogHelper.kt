/*
 * Holds a context, that context as an Activity, and a listener for a chosen SortBy.
 */
package app.main.menu

import android.app.Activity
import android.content.Context
import app.model.sortby.SortBy

class SortByDialogHelper(@JvmField val context: Context, @JvmField val listener: Listener) {

    /**
     * Throws ClassCastException when the context is not an Activity.
     */
    @JvmField var activity: Activity = context as Activity

    interface Listener {
        fun onSortBySelected(sortBy: SortBy)
    }
}
