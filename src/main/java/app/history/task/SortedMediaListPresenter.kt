package app.history.task

import android.app.Activity
import android.content.Context
import app.model.displaymode.DisplayMode
import app.model.socialmedia.SocialMedia
import app.model.sortby.SortBy
import app.model.types.MediaStorage
import app.presenter.media.Marker
import app.presenter.media.SocialMediaPresenter
import com.eldario.allsocialmedia.app.MyApplication

class SortedMediaListPresenter (@JvmField val context: Context, @JvmField val view: HistoryPresenter): Marker {

    @JvmField val activity = context as Activity
    @JvmField val presenter = SocialMediaPresenter(context, this)

    /**
     * Filters by a case-insensitive name match, sorts, and replaces the whole list on the UI
     * thread.
     */
    fun filterAndSort(query: String?, sortBy: SortBy) {
        val app = context.applicationContext as MyApplication
        // A null or blank query keeps every media.
        var filtered = if (query.isNullOrBlank()) app.arrAllSocialMedia else {
            app.arrAllSocialMedia.filter {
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

    /**
     * Loads the media anew: closing it with itself as the one to open next gives it a fresh page.
     * The list is then sorted again; the display mode is the view's to apply.
     */
    fun updateSocialMedia(socialMedia: SocialMedia, sortBy: SortBy, displayMode: DisplayMode) {
        presenter.closeMedia(socialMedia, socialMedia)
        filterAndSort(null, sortBy)
    }

    /**
     * Closes every opened media and forgets the current one and the history, then clears the
     * view's history on the UI thread.
     */
    fun clearHistory() {
        val app = context.applicationContext as MyApplication
        app.arrAllSocialMedia.filter { it.isOpened }.forEach {
            it.isOpened = false
            it.firstOpened = null
            presenter.updateHistory(it)
        }
        app.arrOpenedSocialMediaId.clear()
        app.historyIds.clear()
        app.currentSocialMedia = null
        app.currentSocialMediaId = MediaStorage.StorageKey.CURRENT_SOCIAL_MEDIA_ID.value as Int
        MediaStorage.saveOpenedIds(context, app.arrOpenedSocialMediaId)
        MediaStorage.saveHistory(context, app.historyIds)
        MediaStorage.saveCurrentSocialMediaId(context, app.currentSocialMediaId)
        activity.runOnUiThread(ClearHistoryTask(this))
    }
}
