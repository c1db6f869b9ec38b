/*
 * Keeps each media's open state, its statistics entry and the stored lists of open and current ids
 * in step. It then posts a list task on the UI thread. openMedia and closeMedia both call
 * updateHistory. The listener must be a SortedMediaListPresenter, because both methods cast to it.
 */
package app.presenter.media

import android.content.Context
import app.model.types.MediaStorage
import app.history.task.DeleteItemTask
import app.history.task.ReplaceItemTask
import app.history.task.SortedMediaListPresenter
import app.model.socialmedia.SocialMedia
import app.model.period.Period
import com.eldario.allsocialmedia.app.MyApplication
import java.util.Date

class SocialMediaPresenter(@JvmField val context: Context, @JvmField val listener: Marker) {

    private var app = context.applicationContext as MyApplication

    fun closeMedia(socialMedia: SocialMedia, openedMedia: SocialMedia?) {
        socialMedia.isOpened = false
        socialMedia.firstOpened = null
        updateHistory(socialMedia)

        app.arrOpenedSocialMediaId.remove(socialMedia.id)
        MediaStorage.saveOpenedIds(context, app.arrOpenedSocialMediaId)

        // The current media is reset only when the closed one is current. The id becomes the
        // storage key's value, and history is saved only in this case.
        if (socialMedia.id == app.currentSocialMedia?.id) {
            app.currentSocialMedia = null
            app.currentSocialMediaId = MediaStorage.StorageKey.CURRENT_SOCIAL_MEDIA_ID.value as Int
            MediaStorage.saveCurrentSocialMediaId(context, app.currentSocialMediaId)
            MediaStorage.saveHistory(context, app.historyIds)
        }

        (listener as SortedMediaListPresenter).activity.runOnUiThread(ReplaceItemTask(listener, socialMedia, openedMedia))
    }

    fun updateHistory(socialMedia: SocialMedia) {
        // The Period whose year equals the media id is its entry, and one is created and added on
        // first update. Its month holds openCount, startDate holds lastOpened and endDate holds
        // firstOpened.
        var period = app.arrStatistics.find { it.year == socialMedia.id }
        if (period == null) {
            period = Period()
            period.year = socialMedia.id
            app.arrStatistics.add(period)
        }
        period.month = socialMedia.openCount
        period.startDate = socialMedia.lastOpened
        period.endDate = socialMedia.firstOpened
        // The whole statistics list is saved on every call.
        MediaStorage.savePeriods(context, app.arrStatistics)
    }

    fun openMedia(socialMedia: SocialMedia) {
        // An existing firstOpened is kept across repeated opens. Only closing the media clears it.
        val date : Date = socialMedia.firstOpened ?: Date()
        socialMedia.isOpened = true
        socialMedia.openCount++
        socialMedia.lastOpened = Date()
        socialMedia.firstOpened = date
        updateHistory(socialMedia)
        app.currentSocialMedia = socialMedia
        app.currentSocialMediaId = socialMedia.id
        MediaStorage.saveCurrentSocialMediaId(context, app.currentSocialMedia!!.id)
        // The contains check keeps ids unique, and the list is saved only when it changes.
        if (!app.arrOpenedSocialMediaId.contains(socialMedia.id)) {
            app.arrOpenedSocialMediaId.add(socialMedia.id)
            MediaStorage.saveOpenedIds(context, app.arrOpenedSocialMediaId)
        }
        (listener as SortedMediaListPresenter).activity.runOnUiThread(DeleteItemTask(listener, socialMedia))
    }
}
