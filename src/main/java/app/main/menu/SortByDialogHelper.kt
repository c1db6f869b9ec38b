package app.main.menu

import android.app.Activity
import android.content.Context
import app.model.sortby.SortBy

class SortByDialogHelper(val context: Context, val listener: Listener) {

    /**
     * Throws ClassCastException unless the context is an Activity.
     */
    private var activity: Activity = context as Activity

    interface Listener {
        fun onSortBySelected(sortBy: SortBy)
    }
}
