package app.history.task

import android.app.Activity
import android.content.Context
import app.model.sortby.SortBy
import app.presenter.media.Marker
import app.presenter.media.SocialMediaPresenter
import com.eldario.allsocialmedia.app.MyApplication

class SortedMediaListPresenter (val context: Context, val view: HistoryPresenter): Marker {

    val activity = context as Activity
    val presenter = SocialMediaPresenter(context, this)

    /**
     * Filters by a case-insensitive name match, sorts, and replaces the whole list on the UI
     * thread.
     */
    fun filterAndSort(query: String?, sortBy: SortBy) {
        val app = context.applicationContext as MyApplication
        // A null or blank query keeps every media.
        var filtered = if (query.isNullOrBlank()) app.socialMediaList else {
            app.socialMediaList.filter {
            it.name.contains(query, ignoreCase = true)
        } }
        filtered = when (sortBy.id) {
            SortBy.SortOption.DEFAULT.id -> {
                // Sorts are stable, so opened media come first, each group in name order.
                filtered.sortedBy { it.name }.sortedByDescending { it.isOpened }
            }
            SortBy.SortOption.RECENT_USED.id -> {
                filtered.sortedByDescending { it.lastOpened }
            }
            SortBy.SortOption.MOST_USED.id -> {
                // Opened media first, then highest open count within each group.
                filtered.sortedByDescending { it.openCount }.sortedByDescending { it.isOpened }
            }
            SortBy.SortOption.A_Z.id -> {
                filtered.sortedBy { it.name }
            }
            else -> {
                // An unknown sort id keeps the filtered order.
                filtered
            }
        }
        activity.runOnUiThread(ReplaceAllTask(this, ArrayList(filtered)))
    }
}
